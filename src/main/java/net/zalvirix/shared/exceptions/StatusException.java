package net.zalvirix.shared.exceptions;

import lombok.Getter;

import org.springframework.http.HttpStatus;

/**
 * A StandardException that carries the HTTP status of the answer.
 */
@Getter
public class StatusException extends StandardException {
    private final HttpStatus status;

    public StatusException(String message, HttpStatus status) {
        super(message, null);
        this.status = status;
    }
}
