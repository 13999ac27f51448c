/*
 * A plain stand-in for the SDK's server, which can't be had here. One small HTTP server on
 * loopback, on a free port (or the port given to main). Operation, field and variable names are all hidden, so it
 * can't tell what is asked: it answers each GraphQL request (the JSON body that Apollo writes, with its
 * "operationName" key) with a GraphQL error saying that it can't serve it, and keeps every other body it receives
 * (the client-log envelopes) so that a try can read what arrived. The SDK reaches it through the one setting that
 * app.provider.ClientTransport reads: the system property sdk.endpoint, set to url().
 *
 * Alone: java -cp target/classes sdkserver.SdkServer [port]
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkServer {
    static final String GRAPHQL_ERROR =
            "{\"errors\":[{\"message\":\"The SDK's server stand-in can't serve this operation: its name is hidden\"}]}";

    private final HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final List<String> operations = new CopyOnWriteArrayList<>();

    private SdkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port. */
    public static SdkServer start() throws IOException {
        return start(0);
    }

    public static SdkServer start(int port) throws IOException {
        SdkServer sdkServer = new SdkServer(port);
        sdkServer.server.start();
        return sdkServer;
    }

    /** The address to give the SDK in the sdk.endpoint setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The envelopes received so far, in their order of arrival. */
    public List<String> envelopes() {
        return received;
    }

    /** The GraphQL requests received so far, in their order of arrival. */
    public List<String> operations() {
        return operations;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer = "{}";
        if (body.contains("\"operationName\"")) {
            answer = GRAPHQL_ERROR;
            operations.add(body);
        } else {
            received.add(body);
        }
        System.out.println("SDK server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        SdkServer sdkServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("SDK server at " + sdkServer.url() + " (run the SDK with -Dsdk.endpoint=" + sdkServer.url() + ")");
    }
}
