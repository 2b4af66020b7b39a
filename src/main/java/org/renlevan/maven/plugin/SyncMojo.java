/*
 * Maps the "sync" goal to its executor; direct invocation is required and the goal is an
 * aggregator, so Maven runs it once from the command line rather than through a lifecycle phase.
 */
package org.renlevan.maven.plugin;

import org.apache.maven.plugins.annotations.Mojo;
import org.renlevan.client.executor.SyncCommandExecutor;
import org.renlevan.client.executor.spi.CommandExecutor;

/**
 * Syncs translation resources with the Jlot server.
 */
@Mojo(name = "sync", requiresOnline = true, requiresProject = true, inheritByDefault = false, aggregator = true, requiresDirectInvocation = true)
public class SyncMojo extends AbstractJlotMojo {

    @Override
    protected Class<? extends CommandExecutor> getCommandExecutorClass() throws Exception {
        return SyncCommandExecutor.class;
    }

}
