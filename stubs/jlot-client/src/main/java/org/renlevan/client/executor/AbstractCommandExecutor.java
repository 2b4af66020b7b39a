// Jlot client stand-in: the options and the steps that its command executors share.
package org.renlevan.client.executor;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.List;
import java.util.Properties;

import org.renlevan.client.executor.spi.CommandExecutor;
import org.renlevan.client.executor.support.StringListConverter;

public abstract class AbstractCommandExecutor implements CommandExecutor {

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    protected final StringListConverter stringListConverter = new StringListConverter();

    protected String projectName;
    private String baseDir;
    private String serverUrl;
    private List<String> resources;
    private String version;
    private Charset encoding;
    private boolean messageFormat;

    public void setOptions(Properties options) {
        projectName = options.getProperty("projectName");
        baseDir = options.getProperty("baseDir");
        serverUrl = options.getProperty("serverUrl").replaceFirst("/*$", "/");
        resources = stringListConverter.toList(options.getProperty("resources"));
        version = options.getProperty("version");
        encoding = Charset.forName(options.getProperty("encoding"));
        messageFormat = Boolean.parseBoolean(options.getProperty("messageFormat"));
    }

    /** Returns the server's answer, or null where it has nothing at that path. */
    protected String send(String method, String path, String body) throws IOException, InterruptedException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(serverUrl + path))
                .method(method, body == null ? BodyPublishers.noBody() : BodyPublishers.ofString(body, UTF_8)).build();
        HttpResponse<String> response = HTTP.send(request, BodyHandlers.ofString(UTF_8));
        if (response.statusCode() == 404) {
            return null;
        }
        if (response.statusCode() >= 300) {
            throw new IOException(method + " " + request.uri() + ": HTTP " + response.statusCode());
        }
        return response.body();
    }

    protected String localesPath() {
        return projectName + "/locales";
    }

    /** Null when the project is not initialised. */
    protected List<String> getLocales() throws IOException, InterruptedException {
        String locales = send("GET", localesPath(), null);
        return locales == null ? null : stringListConverter.toList(locales);
    }

    protected void register() throws Exception {
        for (String resource : resources) {
            upload(resource);
        }
    }

    /** False when the project is not initialised. */
    protected boolean transferTranslations(boolean push) throws Exception {
        List<String> locales = getLocales();
        if (locales == null) {
            return false;
        }
        for (String locale : locales) {
            for (String resource : resources) {
                int dot = resource.lastIndexOf('.');
                String path = resource.substring(0, dot) + "_" + locale + resource.substring(dot);
                Path file = Path.of(baseDir, path);
                if (push) {
                    if (Files.exists(file)) {
                        upload(path);
                    }
                } else {
                    String entries = send("GET", entriesPath(path), null);
                    if (entries != null) {
                        Files.writeString(file, entries, encoding);
                    }
                }
            }
        }
        return true;
    }

    private void upload(String path) throws Exception {
        String text = Files.readString(Path.of(baseDir, path), encoding);
        Properties entries = new Properties();
        entries.load(new StringReader(text));
        if (messageFormat) {
            for (String key : entries.stringPropertyNames()) {
                try {
                    new MessageFormat(entries.getProperty(key));
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException(path + ": " + key + ": " + e.getMessage(), e);
                }
            }
        }
        send("PUT", entriesPath(path), text);
    }

    private String entriesPath(String path) {
        return projectName + "/" + version + "/" + path;
    }

}
