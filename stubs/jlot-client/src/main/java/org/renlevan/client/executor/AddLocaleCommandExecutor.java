// Jlot client stand-in: adds the locale given as -Dlocale to the project.
package org.renlevan.client.executor;

import java.util.List;
import java.util.Properties;

public class AddLocaleCommandExecutor extends AbstractCommandExecutor {

    @Override
    public boolean execute(Properties executionProperties) throws Exception {
        String locale = executionProperties.getProperty("locale");
        if (locale == null) {
            throw new IllegalArgumentException("No locale given: run with -Dlocale=<locale>");
        }
        List<String> locales = getLocales();
        if (locales == null) {
            return false;
        }
        if (!locales.contains(locale)) {
            locales.add(locale);
            send("PUT", localesPath(), stringListConverter.toString(locales));
        }
        return true;
    }

}
