/*
 * Binds the "init" goal to its executor class; starting the client, passing the JVM system
 * properties and turning a false result into a build failure all happen in the inherited execute.
 */
package org.renlevan.maven.plugin;

import org.apache.maven.plugins.annotations.Mojo;
import org.renlevan.client.executor.InitCommandExecutor;
import org.renlevan.client.executor.spi.CommandExecutor;

/**
 * Initialize a new local translation project with Jlot.
 */
@Mojo(name = "init", requiresOnline = true, requiresProject = true, inheritByDefault = false, aggregator = true, requiresDirectInvocation = true)
public class InitMojo extends AbstractJlotMojo {

    @Override
    protected Class<? extends CommandExecutor> getCommandExecutorClass() throws Exception {
        return InitCommandExecutor.class;
    }

}
