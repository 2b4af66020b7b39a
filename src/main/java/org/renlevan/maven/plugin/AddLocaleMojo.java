package org.renlevan.maven.plugin;

import java.util.Properties;

import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.renlevan.client.executor.AddLocaleCommandExecutor;
import org.renlevan.client.executor.spi.CommandExecutor;

/**
 * Add new locale to a Jlot project.
 */
@Mojo(name = "addLocale", requiresOnline = true, requiresProject = true, inheritByDefault = false, aggregator = true, requiresDirectInvocation = true)
public class AddLocaleMojo extends AbstractJlotMojo {

    /**
     * Locale to add to the Jlot project.
     */
    @Parameter
    private String locale;

    /**
     * Selects the add-locale executor. Like every goal, it runs with the shared Jlot options plus
     * the JVM system properties, here with the configured locale on top.
     */
    @Override
    protected Class<? extends CommandExecutor> getCommandExecutorClass() throws Exception {
        return AddLocaleCommandExecutor.class;
    }

    @Override
    protected Properties getExecutionProperties() {
        Properties properties = new Properties(super.getExecutionProperties());
        if (locale != null) {
            properties.put("locale", locale);
        }
        return properties;
    }

}
