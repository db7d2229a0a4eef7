/*
 * Exception for favorite errors that always carries HTTP 400 Bad Request alongside the caller's
 * message.
 */
package net.zalvirix.shared.favorite.exception;

import net.zalvirix.shared.exceptions.StatusException;

import org.springframework.http.HttpStatus;

public class FavoriteException extends StatusException {
    public FavoriteException(String message) {
        super(message, HttpStatus.BAD_REQUEST);
    }
}
