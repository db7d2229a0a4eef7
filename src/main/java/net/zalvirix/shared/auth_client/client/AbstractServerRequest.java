/*
 * Declares a chainable request builder: configuration methods, each marked never to return null,
 * return the same interface so calls can be chained before one of the execute methods is called.
 * The response is typed by T and by the class passed in.
 */
package net.zalvirix.shared.auth_client.client;

import net.zalvirix.shared.annotations.NeverNullResponse;
import net.zalvirix.shared.utils.Supplier;

import org.springframework.http.ResponseEntity;

public interface AbstractServerRequest <T> {
    @NeverNullResponse AbstractServerRequest<T> virtualAuth();
    @NeverNullResponse AbstractServerRequest<T> uri(String uri);
    @NeverNullResponse AbstractServerRequest<T> server(Long serverType);
    @NeverNullResponse AbstractServerRequest<T> token(String token);
    @NeverNullResponse AbstractServerRequest<T> scope();

    /**
     * Takes an HTTP status code and a Supplier; the any-status variant takes only the Supplier.
     */
    @NeverNullResponse AbstractServerRequest<T> onErrorStatusError(int status, Supplier<?> errorHandling);
    @NeverNullResponse AbstractServerRequest<T> onAnyErrorStatusError(Supplier<?> errorHandling);

    @Deprecated @NeverNullResponse AbstractServerRequest<T> defaultAuthType();

    <E> T executePost(E user, Class<T> clazz);

    void validateExceptions(ResponseEntity<T> response);

    <E> T executeGet(Class<T> clazz);

    void executeDelete(Class<T> clazz);

    String getCurrentScope();
}
