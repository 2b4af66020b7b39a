// Jlot client stand-in: keeps the options and hands them to each executor it creates.
package org.renlevan.client.config;

import java.util.Properties;

import org.renlevan.client.executor.AbstractCommandExecutor;
import org.renlevan.client.executor.spi.CommandExecutor;

public class JlotClient {

    private Properties options;

    public boolean isStarted() {
        return options != null;
    }

    public void start(Properties options) {
        this.options = options;
    }

    public CommandExecutor getCommandExecuter(Class<? extends CommandExecutor> commandExecutorClass) {
        try {
            CommandExecutor executor = commandExecutorClass.getDeclaredConstructor().newInstance();
            ((AbstractCommandExecutor) executor).setOptions(options);
            return executor;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
