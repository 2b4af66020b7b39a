// Jlot client stand-in: uploads the resources as the terms of the version.
package org.renlevan.client.executor;

import java.util.Properties;

public class RegisterCommandExecutor extends AbstractCommandExecutor {

    @Override
    public boolean execute(Properties executionProperties) throws Exception {
        register();
        return true;
    }

}
