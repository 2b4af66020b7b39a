/*
 * Runs the plugin's goals against a server started for each test on a free localhost port, with a
 * properties file in a temporary folder as the project's only resource. Each test sets the fields
 * of this class, and run then builds the goal by reflection, injects them with fixed project name,
 * encoding and version, and executes it. Results are read back from the server with get, or from
 * the translation file on disk. The tests expect MojoExecutionException for bad input and
 * MojoFailureException where the project's state refuses the goal.
 */
package org.renlevan.maven.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugin.logging.SystemStreamLog;
import org.apache.maven.project.MavenProject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.renlevan.server.JlotServer;

import com.sun.net.httpserver.HttpServer;

public class JlotMojoTest {

    /**
     * Path relative to the temporary root; the same text appears on the server after demo/1.0/ and
     * in the missing-file error message.
     */
    private static final String RESOURCE = "src/main/resources/messages.properties";
    private static final String ENGLISH = "greeting=Hello {0}\n";
    private static final String GERMAN = "greeting=Hallo {0}\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String url;
    /**
     * run reads these fields on every call, so a test changes them before calling run again.
     */
    private String[] resources = {RESOURCE};
    private String messageFormat = "true";
    /**
     * Null until a test sets it, which makes AddLocaleMojo fall back to the locale system property
     * or fail.
     */
    private String locale;
    private Path source;
    private Path translation;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, so the real one is read back for the URL, which ends in a
        // slash to take relative paths.
        server = JlotServer.start(0);
        url = "http://localhost:" + server.getAddress().getPort() + "/";
        // Lives under the same root that run gives as the pom's folder.
        source = folder.getRoot().toPath().resolve(RESOURCE);
        // The resource name with _de before the extension: messages.properties becomes
        // messages_de.properties.
        translation = source.resolveSibling("messages_de.properties");
        // A fresh temporary folder has no src/main/resources, and writeString would fail without
        // it.
        Files.createDirectories(source.getParent());
        Files.writeString(source, ENGLISH);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // addLocaleNeedsTheLocaleAndKeepsItOnce sets this property; left in place it would leak
        // into later tests.
        System.clearProperty("locale");
    }

    @Test
    public void helpLogsTheSiteAddress() throws Exception {
        StringBuilder logged = new StringBuilder();
        HelpMojo help = new HelpMojo();
        // Only info output is captured, so the address must be logged at info level.
        help.setLog(new SystemStreamLog() {
            @Override
            public void info(CharSequence content) {
                logged.append(content);
            }
        });
        help.execute();
        assertTrue(logged.toString().contains("https://www.renlevan.org/"));
    }

    @Test
    public void initCreatesTheProjectOnceUntilDeleted() throws Exception {
        run(InitMojo.class);
        // An empty body means the project exists with no locales yet.
        assertEquals("", get("demo/locales"));
        assertBuildFails(InitMojo.class);
        run(DeleteMojo.class);
        // The locale is set so these goals can fail only because the project is gone, not for a
        // missing locale.
        locale = "de";
        assertBuildFails(AddLocaleMojo.class);
        assertBuildFails(PullMojo.class);
    }

    @Test
    public void addLocaleNeedsTheLocaleAndKeepsItOnce() throws Exception {
        run(InitMojo.class);
        assertFails(AddLocaleMojo.class, "-Dlocale");
        // The locale field is still null here, so "de" can only come from the system property.
        System.setProperty("locale", "de");
        run(AddLocaleMojo.class);
        locale = "fr";
        run(AddLocaleMojo.class);
        // A repeated "fr" must leave the list unchanged, giving "de,fr" rather than "de,fr,fr".
        run(AddLocaleMojo.class);
        assertEquals("de,fr", get("demo/locales"));
    }

    @Test
    public void resourcesMustBeSet() {
        resources = null;
        assertThrows(MojoExecutionException.class, () -> run(InitMojo.class));
    }

    @Test
    public void pushThenPullRestoresTheTranslation() throws Exception {
        initWithGerman();
        run(PushMojo.class);
        assertEquals(ENGLISH, get("demo/1.0/" + RESOURCE));
        Files.delete(translation);
        run(PullMojo.class);
        assertEquals(GERMAN, Files.readString(translation));
    }

    @Test
    public void registerPushTranslationsThenSync() throws Exception {
        initWithGerman();
        run(RegisterMojo.class);
        assertEquals(ENGLISH, get("demo/1.0/" + RESOURCE));
        run(PushTranslationsMojo.class);
        Files.delete(translation);
        // Changes the source while the translation is gone, so sync must both upload the new text
        // and restore GERMAN.
        Files.writeString(source, "greeting=Hi {0}\n");
        run(SyncMojo.class);
        assertEquals("greeting=Hi {0}\n", get("demo/1.0/" + RESOURCE));
        assertEquals(GERMAN, Files.readString(translation));
    }

    @Test
    public void messageFormatFlagChecksTheTexts() throws Exception {
        // The unclosed brace makes java.text.MessageFormat reject the text; the error must name
        // the key.
        Files.writeString(source, "greeting=Hello {0\n");
        assertFails(RegisterMojo.class, "greeting");
        messageFormat = "false";
        run(RegisterMojo.class);
        assertEquals("greeting=Hello {0\n", get("demo/1.0/" + RESOURCE));
    }

    @Test
    public void missingResourceFailsWithItsPath() throws Exception {
        Files.delete(source);
        assertFails(RegisterMojo.class, RESOURCE);
    }

    private void initWithGerman() throws Exception {
        run(InitMojo.class);
        locale = "de";
        run(AddLocaleMojo.class);
        Files.writeString(translation, GERMAN);
    }

    private String get(String path) throws Exception {
        // openStream throws FileNotFoundException on a 404, so a missing path fails the test
        // rather than returning null; the body is decoded with the platform charset.
        return new String(new URL(url + path).openStream().readAllBytes());
    }

    private void assertFails(Class<? extends AbstractJlotMojo> goal, String message) {
        MojoExecutionException e = assertThrows(MojoExecutionException.class, () -> run(goal));
        // Passing the message as the assertion text shows the actual error when it lacks the
        // expected part.
        assertTrue(e.getMessage(), e.getMessage().contains(message));
    }

    private void assertBuildFails(Class<? extends AbstractJlotMojo> goal) {
        assertThrows(MojoFailureException.class, () -> run(goal));
    }

    /** Runs a goal with its fields set as Maven injects them. */
    private void run(Class<? extends AbstractJlotMojo> goal) throws Exception {
        AbstractJlotMojo mojo = goal.getDeclaredConstructor().newInstance();
        MavenProject project = new MavenProject();
        project.setFile(new File(folder.getRoot(), "pom.xml"));
        // Name and value pairs; each name must be a field declared on AbstractJlotMojo itself,
        // since getDeclaredField searches neither superclasses nor subclasses.
        Object[] values = {"server", url, "projectName", "demo", "resources", resources, "encoding", "UTF-8",
            "messageFormat", messageFormat, "version", "1.0", "mavenProject", project};
        for (int i = 0; i < values.length; i += 2) {
            Field field = AbstractJlotMojo.class.getDeclaredField((String) values[i]);
            field.setAccessible(true);
            field.set(mojo, values[i + 1]);
        }
        // locale is declared only on AddLocaleMojo, and is injected even when null.
        if (mojo instanceof AddLocaleMojo) {
            Field field = AddLocaleMojo.class.getDeclaredField("locale");
            field.setAccessible(true);
            field.set(mojo, locale);
        }
        mojo.execute();
    }

}
