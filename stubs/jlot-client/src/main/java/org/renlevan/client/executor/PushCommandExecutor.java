// Jlot client stand-in: registers the resources, then uploads the translations.
package org.renlevan.client.executor;

import java.util.Properties;

public class PushCommandExecutor extends AbstractCommandExecutor {

    @Override
    public boolean execute(Properties executionProperties) throws Exception {
        register();
        return transferTranslations(true);
    }

}
