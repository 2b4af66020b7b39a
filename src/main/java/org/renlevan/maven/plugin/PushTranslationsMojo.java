/*
 * Maps the "pushTranslations" goal to its executor; the client is started lazily on first lookup
 * with projectName, baseDir, serverUrl, resources, version, encoding and messageFormat taken from
 * the plugin configuration.
 */
package org.renlevan.maven.plugin;

import org.apache.maven.plugins.annotations.Mojo;
import org.renlevan.client.executor.PushTranslationsCommandExecutor;
import org.renlevan.client.executor.spi.CommandExecutor;

/**
 * Pushes translations to the Jlot server.
 */
@Mojo(name = "pushTranslations", requiresOnline = true, requiresProject = true, inheritByDefault = false, aggregator = true, requiresDirectInvocation = true)
public class PushTranslationsMojo extends AbstractJlotMojo {

    @Override
    protected Class<? extends CommandExecutor> getCommandExecutorClass() throws Exception {
        return PushTranslationsCommandExecutor.class;
    }

}
