// Jlot client stand-in: uploads the local translations.
package org.renlevan.client.executor;

import java.util.Properties;

public class PushTranslationsCommandExecutor extends AbstractCommandExecutor {

    @Override
    public boolean execute(Properties executionProperties) throws Exception {
        return transferTranslations(true);
    }

}
