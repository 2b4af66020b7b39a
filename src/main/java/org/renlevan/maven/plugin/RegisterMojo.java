/*
 * Maps the "register" goal to its executor; unlike the addLocale goal, it adds nothing to the
 * execution properties, so the executor receives exactly the JVM system properties.
 */
package org.renlevan.maven.plugin;

import org.apache.maven.plugins.annotations.Mojo;
import org.renlevan.client.executor.RegisterCommandExecutor;
import org.renlevan.client.executor.spi.CommandExecutor;

/**
 * Register terms with the Jlot server.
 */
@Mojo(name = "register", requiresOnline = true, requiresProject = true, inheritByDefault = false, aggregator = true, requiresDirectInvocation = true)
public class RegisterMojo extends AbstractJlotMojo {

    @Override
    protected Class<? extends CommandExecutor> getCommandExecutorClass() throws Exception {
        return RegisterCommandExecutor.class;
    }

}
