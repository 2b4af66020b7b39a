/*
 * Logs a single info line pointing to the project site and does nothing else; it extends
 * AbstractMojo directly, so it needs no resources and never starts the Jlot client.
 */
package org.renlevan.maven.plugin;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Mojo;

/**
 * Print Jlot plugin help information.
 */
@Mojo(name = "help", requiresOnline = true, requiresProject = true, inheritByDefault = false, aggregator = true, requiresDirectInvocation = true)
public class HelpMojo extends AbstractMojo {

    @Override
    public void execute() throws MojoExecutionException, MojoFailureException {
        getLog().info("For help with this maven plugin visit https://www.renlevan.org/");
    }

}
