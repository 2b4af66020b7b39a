/*
 * Binds the "delete" goal to its executor class; the inherited execute starts the client with the
 * shared project options, runs that executor and fails the build when it reports false.
 */
package org.renlevan.maven.plugin;

import org.apache.maven.plugins.annotations.Mojo;
import org.renlevan.client.executor.DeleteCommandExecutor;
import org.renlevan.client.executor.spi.CommandExecutor;

/**
 * Runs the Jlot delete command.
 */
@Mojo(name = "delete", requiresOnline = true, requiresProject = true, inheritByDefault = false, aggregator = true, requiresDirectInvocation = true)
public class DeleteMojo extends AbstractJlotMojo {

    @Override
    protected Class<? extends CommandExecutor> getCommandExecutorClass() throws Exception {
        return DeleteCommandExecutor.class;
    }

}
