// A stand-in for the app's backend: a small GraphQL server on this machine's loopback, for running
// the app and its tests here. It executes the app's operations against schema.graphqls with
// graphql-java; content comes from content.json, the users' state lives in a JSON state file.
// Sign-in and subscription are stand-ins: accounts and paid state are made by the caller's own
// test calls (POST /test/accounts, POST /test/subscription); the login code that the `pin` mutation
// issues is mailed nowhere, a test reads it (GET /test/pin).
package stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public final class BackendStub {
    private static final ObjectMapper JSON = new ObjectMapper();

    private final State state;
    private final GraphQL graphQL;

    BackendStub(State state) throws IOException {
        this.state = state;
        this.graphQL = Resolvers.build(state);
    }

    /** Arguments: [port] [state file]; the defaults are 8089 and backend-state.json in the working folder. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path stateFile = Path.of(args.length > 1 ? args[1] : "backend-state.json");
        BackendStub stub = new BackendStub(new State(stateFile));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/graphql", stub::graphql);
        server.createContext("/community/login", stub::communityLogin);
        server.createContext("/test/accounts", stub::createAccount);
        server.createContext("/test/subscription", stub::setSubscription);
        server.createContext("/test/pin", stub::issuedPin);
        server.createContext("/media/", BackendStub::media);
        server.createContext("/1/indexes/", stub::search);
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/api/graphql, state in " + stateFile.toAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private void graphql(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, Map.of("error", "POST only"));
            return;
        }
        Map<String, Object> body = readBody(exchange);
        Object variables = body.get("variables");
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query((String) body.getOrDefault("query", ""))
                .operationName((String) body.get("operationName"))
                .variables(variables instanceof Map ? (Map<String, Object>) variables : Map.of())
                .graphQLContext(Map.of(Resolvers.TOKEN, token(exchange)))
                .build();
        ExecutionResult result;
        synchronized (state) {
            result = graphQL.execute(input);
            state.save();
        }
        send(exchange, 200, underBase(result.toSpecification(), base(exchange)));
    }

    /** The search service's single-index query (Search.java): POST /1/indexes/{index}/query {query, filters}. */
    private void search(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/query")) {
            send(exchange, 404, Map.of("message", "POST /1/indexes/{index}/query only"));
            return;
        }
        Map<String, Object> body = readBody(exchange);
        send(exchange, 200, underBase(new Search(state.content).query((String) body.get("query"), (String) body.get("filters")),
                base(exchange)));
    }

    /**
     * The content names its media files by path (/media/NAME); an answer carries each under the address its request
     * came to (its Host), so that they resolve to this stand-in wherever it runs.
     */
    @SuppressWarnings("unchecked")
    static Object underBase(Object value, String base) {
        if (value instanceof String && ((String) value).startsWith("/media/")) {
            return base + value;
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((key, item) -> copy.put(key, underBase(item, base)));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            ((List<Object>) value).forEach(item -> copy.add(underBase(item, base)));
            return copy;
        }
        return value;
    }

    private static String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    /**
     * The content's media files (audio tracks and images), served by name from the media folder beside content.json.
     * Each session's track is named by its audio's id (/media/a-c1.wav), so that each is a track of its own: one that
     * the folder holds no file for is served silence.wav's bytes.
     */
    private static void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        InputStream file = name.contains("/") ? null : BackendStub.class.getResourceAsStream("/media/" + held(name));
        if (file == null) {
            send(exchange, 404, Map.of("error", "no such file"));
            return;
        }
        byte[] bytes;
        try (file) {
            bytes = file.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "audio/wav");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The media file served under name: a session's track that the folder holds no file for is silence.wav. */
    private static String held(String name) {
        return name.startsWith("a-") && name.endsWith(".wav") && BackendStub.class.getResource("/media/" + name) == null ? "silence.wav" : name;
    }

    /** How long, in whole seconds, the track served at url (/media/NAME) runs. */
    static int trackSeconds(String url) {
        try (AudioInputStream track = AudioSystem.getAudioInputStream(BackendStub.class.getResource("/media/" + held(url.substring("/media/".length()))))) {
            return (int) (track.getFrameLength() / track.getFormat().getFrameRate());
        } catch (IOException | UnsupportedAudioFileException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's community login call: a GET that answers the signed-in user's community URL. */
    private void communityLogin(HttpExchange exchange) throws IOException {
        Map<String, Object> user;
        synchronized (state) {
            user = state.userByToken(token(exchange));
        }
        if (user == null) {
            send(exchange, 401, Map.of("error", "not signed in"));
            return;
        }
        send(exchange, 200, Map.of("url", "http://127.0.0.1:" + exchange.getLocalAddress().getPort()
                + "/community/" + user.get("id")));
    }

    /** Test call: POST {email, pin} makes an account that `login` then accepts. */
    private void createAccount(HttpExchange exchange) throws IOException {
        Map<String, Object> body = readBody(exchange);
        Object email = body.get("email");
        Object pin = body.get("pin");
        if (!(email instanceof String) || !(pin instanceof String) || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 400, Map.of("error", "POST {\"email\": string, \"pin\": string}"));
            return;
        }
        Map<String, Object> user;
        synchronized (state) {
            user = state.createAccount((String) email, (String) pin);
            state.save();
        }
        if (user == null) {
            send(exchange, 409, Map.of("error", "account exists"));
            return;
        }
        send(exchange, 201, Map.of("id", user.get("id"), "email", email));
    }

    /** Test call: GET /test/pin?email=E reads the login code last issued to E (the mail a user would get). */
    private void issuedPin(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String email = query != null && query.startsWith("email=") ? query.substring(6) : "";
        Map<String, Object> user;
        synchronized (state) {
            user = state.userByEmail(email);
        }
        if (user == null) {
            send(exchange, 404, Map.of("error", "no such account"));
            return;
        }
        send(exchange, 200, Map.of("email", email, "pin", user.get("pin")));
    }

    /** Test call: POST {email, subscribed, sub_type?} sets the account's paid state; nothing else does. */
    private void setSubscription(HttpExchange exchange) throws IOException {
        Map<String, Object> body = readBody(exchange);
        Map<String, Object> user;
        synchronized (state) {
            user = state.userByEmail(String.valueOf(body.get("email")));
            if (user != null) {
                state.setSubscribed(user, Boolean.TRUE.equals(body.get("subscribed")),
                        (String) body.getOrDefault("sub_type", "yearly"), (String) body.getOrDefault("source", "test"));
                state.save();
            }
        }
        if (user == null) {
            send(exchange, 404, Map.of("error", "no such account"));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("email", user.get("email"));
        answer.put("is_subscribed", user.get("subscribed"));
        send(exchange, 200, answer);
    }

    /** The app's interceptor sends the raw token in Authorization; a "Bearer " prefix is also taken. */
    private static String token(HttpExchange exchange) {
        List<String> values = exchange.getRequestHeaders().get("Authorization");
        if (values == null || values.isEmpty()) {
            return "";
        }
        String value = values.get(0).trim();
        return value.startsWith("Bearer ") ? value.substring(7).trim() : value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            if (bytes.length == 0) {
                return Map.of();
            }
            Object parsed = JSON.readValue(bytes, Object.class);
            return parsed instanceof Map ? (Map<String, Object>) parsed : Map.of();
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            return Map.of();
        }
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = JSON.writeValueAsString(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
