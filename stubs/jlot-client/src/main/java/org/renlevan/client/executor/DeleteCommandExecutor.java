// Jlot client stand-in: removes the project and everything under it from the server.
package org.renlevan.client.executor;

import java.util.Properties;

public class DeleteCommandExecutor extends AbstractCommandExecutor {

    @Override
    public boolean execute(Properties executionProperties) throws Exception {
        return send("DELETE", projectName, null) != null;
    }

}
