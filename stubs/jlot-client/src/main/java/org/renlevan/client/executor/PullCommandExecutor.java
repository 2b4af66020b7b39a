// Jlot client stand-in: writes the translations on the server into the local files.
package org.renlevan.client.executor;

import java.util.Properties;

public class PullCommandExecutor extends AbstractCommandExecutor {

    @Override
    public boolean execute(Properties executionProperties) throws Exception {
        return transferTranslations(false);
    }

}
