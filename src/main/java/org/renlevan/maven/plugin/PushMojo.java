/*
 * Maps the "push" goal to its executor; as with the other goals on the shared base, any exception
 * from the client becomes a MojoExecutionException, while a false result becomes a
 * MojoFailureException.
 */
package org.renlevan.maven.plugin;

import org.apache.maven.plugins.annotations.Mojo;
import org.renlevan.client.executor.PushCommandExecutor;
import org.renlevan.client.executor.spi.CommandExecutor;

/**
 * Pushes to the Jlot server.
 */
@Mojo(name = "push", requiresOnline = true, requiresProject = true, inheritByDefault = false, aggregator = true, requiresDirectInvocation = true)
public class PushMojo extends AbstractJlotMojo {

    @Override
    protected Class<? extends CommandExecutor> getCommandExecutorClass() throws Exception {
        return PushCommandExecutor.class;
    }

}
