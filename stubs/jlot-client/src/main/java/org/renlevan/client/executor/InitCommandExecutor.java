// Jlot client stand-in: creates the project on the server with no locales.
package org.renlevan.client.executor;

import java.util.Properties;

public class InitCommandExecutor extends AbstractCommandExecutor {

    @Override
    public boolean execute(Properties executionProperties) throws Exception {
        if (getLocales() != null) {
            return false;
        }
        send("PUT", localesPath(), "");
        return true;
    }

}
