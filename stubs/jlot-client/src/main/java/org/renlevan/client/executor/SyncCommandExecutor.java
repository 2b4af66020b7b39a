// Jlot client stand-in: registers the resources, then pulls the translations.
package org.renlevan.client.executor;

import java.util.Properties;

public class SyncCommandExecutor extends AbstractCommandExecutor {

    @Override
    public boolean execute(Properties executionProperties) throws Exception {
        register();
        return transferTranslations(false);
    }

}
