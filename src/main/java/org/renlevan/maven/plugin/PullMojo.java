/*
 * Maps the "pull" goal to its executor; an unset resources array stops the goal with a "resources
 * not set" error before the client starts, wrapped as a MojoExecutionException.
 */
package org.renlevan.maven.plugin;

import org.apache.maven.plugins.annotations.Mojo;
import org.renlevan.client.executor.PullCommandExecutor;
import org.renlevan.client.executor.spi.CommandExecutor;

/**
 * Pull translations from the Jlot server.
 */
@Mojo(name = "pull", requiresOnline = true, requiresProject = true, inheritByDefault = false, aggregator = true, requiresDirectInvocation = true)
public class PullMojo extends AbstractJlotMojo {

    @Override
    protected Class<? extends CommandExecutor> getCommandExecutorClass() throws Exception {
        return PullCommandExecutor.class;
    }

}
