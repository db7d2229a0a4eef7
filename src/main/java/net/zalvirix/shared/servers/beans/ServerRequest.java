/*
 * Builds and sends one JSON call to a configured server: server sets the base URL, uri appends
 * path segments, the auth methods set headers, the onError methods register handlers, and
 * executePost, executeGet or executeDelete sends it through RestTemplate. Each builder method
 * changes this instance and returns it for chaining. A status exception is caught, kept in error
 * and turned into a bodiless response that validateExceptions routes to a handler or rethrows.
 */
package net.zalvirix.shared.servers.beans;

import java.util.HashMap;
import java.util.Map;

import net.zalvirix.shared.auth_client.client.AbstractServerRequest;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.servers.service.ServerConfigService;
import net.zalvirix.shared.utils.Supplier;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

/**
 * One JSON call to a configured server through the RestTemplate.
 */
public class ServerRequest<T> implements AbstractServerRequest<T> {
    private static final String AUTH_TYPE_HEADER = "AUTH_TYPE";
    private static final String AUTH_SCOPE_HEADER = "AUTH_SCOPE";

    private final RestTemplate restTemplate;
    private final ZalvirixContext context;
    private final HttpHeaders headers = new HttpHeaders();
    /**
     * Handlers keyed by HTTP status code; registering the same status again replaces the earlier
     * handler.
     */
    private final Map<Integer, Supplier<?>> errorHandlers = new HashMap<>();
    private Supplier<?> anyErrorHandler;
    private String url = "";
    /**
     * Set only when RestTemplate throws a status exception; validateExceptions rethrows it or
     * passes its body on.
     */
    private HttpStatusCodeException error;

    public ServerRequest(RestTemplate restTemplate, ZalvirixContext context) {
        this.restTemplate = restTemplate;
        this.context = context;
    }

    @Override
    public AbstractServerRequest<T> virtualAuth() {
        headers.set(AUTH_TYPE_HEADER, "VIRTUAL");
        return this;
    }

    @Override
    public AbstractServerRequest<T> uri(String uri) {
        // With host H, uri("a") then uri("b") gives H/a/b; before server runs, the base is empty.
        url = url + "/" + uri;
        return this;
    }

    @Override
    public AbstractServerRequest<T> server(Long serverType) {
        // Replaces the whole URL, so it must precede uri; false makes an unconfigured host throw
        // instead of returning null.
        url = context.getBean(ServerConfigService.class).findByType(serverType, false).getHost();
        return this;
    }

    @Override
    public AbstractServerRequest<T> token(String token) {
        headers.setBearerAuth(token);
        return this;
    }

    @Override
    public AbstractServerRequest<T> scope() {
        headers.set(AUTH_SCOPE_HEADER, getCurrentScope());
        return this;
    }

    @Override
    public AbstractServerRequest<T> onErrorStatusError(int status, Supplier<?> errorHandling) {
        errorHandlers.put(status, errorHandling);
        return this;
    }

    @Override
    public AbstractServerRequest<T> onAnyErrorStatusError(Supplier<?> errorHandling) {
        anyErrorHandler = errorHandling;
        return this;
    }

    @Override
    public AbstractServerRequest<T> defaultAuthType() {
        headers.set(AUTH_TYPE_HEADER, "DEFAULT");
        return this;
    }

    @Override
    public <E> T executePost(E body, Class<T> clazz) {
        return execute(HttpMethod.POST, body, clazz);
    }

    @Override
    public <E> T executeGet(Class<T> clazz) {
        return execute(HttpMethod.GET, null, clazz);
    }

    @Override
    public void executeDelete(Class<T> clazz) {
        execute(HttpMethod.DELETE, null, clazz);
    }

    private T execute(HttpMethod method, Object body, Class<T> clazz) {
        // Set at send time, so GET and DELETE also declare a JSON body.
        headers.setContentType(MediaType.APPLICATION_JSON);
        ResponseEntity<T> response;
        try {
            response = restTemplate.exchange(url, method, new HttpEntity<>(body, headers), clazz);
        } catch (HttpStatusCodeException e) {
            error = e;
            // The built response has a status but no body, so execute returns null once a handler
            // has dealt with the error.
            response = ResponseEntity.status(e.getStatusCode()).build();
        }
        validateExceptions(response);
        return response.getBody();
    }

    /**
     * An error answer runs the handler of its status, else the any-status handler; with neither,
     * the HTTP error is thrown on.
     */
    @Override
    public void validateExceptions(ResponseEntity<T> response) {
        if (!response.getStatusCode().isError()) {
            return;
        }
        // A handler for the exact status wins; with handlers for 404 and for any status, a 500
        // runs the latter.
        Supplier<?> handler = errorHandlers.getOrDefault(response.getStatusCode().value(), anyErrorHandler);
        if (handler == null) {
            throw error;
        }
        // The handler gets the error body as text and its result is discarded.
        handler.get(error.getResponseBodyAsString());
    }

    @Override
    public String getCurrentScope() {
        return String.valueOf(context.getEnv("dennis.systems.security.scope.id"));
    }
}
