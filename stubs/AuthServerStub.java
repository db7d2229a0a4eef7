// Stand-in for the central auth server that AuthClient logs in to (a sign-in service, not rebuilt
// here). POST /api/v3/auth/login answers 200 {"dto":{"token":"<new random token>"}} when the body's
// login and password are the ones it was started with, else 401.
// Usage: AuthServerStub <port> <login> <password>
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;

public class AuthServerStub {
    public static void main(String[] args) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/api/v3/auth/login", exchange -> {
            JsonNode body = mapper.readTree(exchange.getRequestBody());
            boolean known = "POST".equals(exchange.getRequestMethod())
                    && args[1].equals(body.path("login").asText())
                    && args[2].equals(body.path("password").asText());
            if (known) {
                byte[] answer = mapper.writeValueAsBytes(Map.of("dto", Map.of("token", UUID.randomUUID().toString())));
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            } else {
                exchange.sendResponseHeaders(401, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Auth server stand-in listening on " + server.getAddress());
    }
}
