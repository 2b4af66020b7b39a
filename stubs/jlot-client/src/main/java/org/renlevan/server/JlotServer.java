// Jlot server stand-in: keeps documents in memory by URL path, on localhost.
package org.renlevan.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

public class JlotServer {

    public static void main(String[] args) throws IOException {
        System.out.println("Jlot stand-in server on http://localhost:" + start(Integer.parseInt(args[0])).getAddress().getPort() + "/");
    }

    /**
     * Starts a server on the port, or on any free one for 0. PUT stores the body, GET returns it,
     * DELETE removes the path and all below it.
     */
    public static HttpServer start(int port) throws IOException {
        Map<String, byte[]> documents = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            int status = 200;
            switch (exchange.getRequestMethod()) {
            case "PUT":
                documents.put(path, exchange.getRequestBody().readAllBytes());
                break;
            case "GET":
                body = documents.get(path);
                status = body == null ? 404 : 200;
                break;
            case "DELETE":
                status = documents.keySet().removeIf(key -> key.equals(path) || key.startsWith(path + "/")) ? 200 : 404;
                break;
            default:
                status = 405;
            }
            exchange.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

}
