// Jlot client stand-in: a command that the client runs against the Jlot server.
package org.renlevan.client.executor.spi;

import java.util.Properties;

public interface CommandExecutor {

    boolean execute(Properties executionProperties) throws Exception;

}
