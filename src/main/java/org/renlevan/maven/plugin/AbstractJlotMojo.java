package org.renlevan.maven.plugin;

import java.util.Arrays;
import java.util.Objects;
import java.util.Properties;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;
import org.renlevan.client.config.JlotClient;
import org.renlevan.client.executor.spi.CommandExecutor;
import org.renlevan.client.executor.support.StringListConverter;

/**
 * Base for the Jlot goals. Subclasses only choose the command executor class, while client
 * startup, option assembly and error mapping all happen here.
 */
abstract class AbstractJlotMojo extends AbstractMojo {

    /**
     * Jlot server.
     */
    @Parameter(defaultValue = "https://www.renlevan.org/")
    private String server;

    /**
     * Jlot project.
     */
    @Parameter(defaultValue = "${project.artifactId}")
    private String projectName;

    /**
     * Resources for which translations will be maintained.
     */
    @Parameter
    private String[] resources;

    /**
     * Default resource encoding.
     */
    @Parameter(defaultValue = "UTF-8")
    private String encoding;

    /**
     * Message format flag passed to the Jlot client.
     */
    @Parameter(defaultValue = "true")
    private String messageFormat;

    /**
     * Identifies a release of the project.
     */
    @Parameter(defaultValue = "${project.version}")
    private String version;

    /**
     * Current maven project.
     */
    @Parameter(defaultValue = "${project}", readonly = true)
    private MavenProject mavenProject;

    private StringListConverter stringListConverter = new StringListConverter();

    /**
     * Created per mojo instance but started lazily by getCommandExecuter, so the options below are
     * read once, on the first executor request.
     */
    private JlotClient jlotClient = new JlotClient();

    protected String[] getResources() {
        return resources;
    }

    /**
     * Get Jlot option key-value pairs.
     */
    protected Properties getJlotProperties() {

        // Properties rejects null values, so every parameter read here must be set. An unset
        // resources array already fails earlier, with a message.
        Properties properties = new Properties();

        // Set project
        properties.put("projectName", projectName);
        
        // Set basedir
        properties.put("baseDir", getMavenProject().getBasedir().getAbsolutePath());

        // Set server
        properties.put("serverUrl", server);

        // Set source list
        properties.put("resources", stringListConverter.toString(Arrays.asList(Objects.requireNonNull(resources, "resources not set"))));

        // Set version
        properties.put("version", version);
        
        // Set encoding 
        properties.put("encoding", encoding);
        properties.put("messageFormat", messageFormat);

        return properties;

    }

    protected Properties getExecutionProperties() {
        // The JVM system properties are passed on unchanged, so -D options given to Maven reach
        // the executor.
        return System.getProperties();
    }

    protected CommandExecutor getCommandExecuter(Class<? extends CommandExecutor> commandExecutorClass) {
        // The client is started only once. Later calls reuse it and ignore any changed options.
        if (!jlotClient.isStarted()) {
            jlotClient.start(getJlotProperties());
        }
        return jlotClient.getCommandExecuter(commandExecutorClass);
    }

    public MavenProject getMavenProject() {
        return mavenProject;
    }

    public void execute() throws MojoExecutionException, MojoFailureException {
        try {
            CommandExecutor commandExecuter = getCommandExecuter(getCommandExecutorClass());
            boolean success = commandExecuter.execute(getExecutionProperties());
            if (!success) {
                throw new MojoFailureException("build failed");
            }
        } catch (MojoFailureException e) {
            throw e;
        } catch (Exception e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }

    /**
     * Any exception thrown here is reported by execute as a MojoExecutionException.
     */
    protected abstract Class<? extends CommandExecutor> getCommandExecutorClass() throws Exception;

}
