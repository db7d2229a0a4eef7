package net.zalvirix.shared.exceptions;

import lombok.Getter;

import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.http.ProblemDetail;
import org.springframework.web.ErrorResponse;

/**
 * A StandardException that carries the HTTP status of the answer; Spring MVC answers with that status.
 */
@Getter
public class StatusException extends StandardException implements ErrorResponse {
    private final HttpStatus status;

    public StatusException(String message, HttpStatus status) {
        super(message, null);
        this.status = status;
    }

    @Override
    public HttpStatusCode getStatusCode() {
        return status;
    }

    @Override
    public ProblemDetail getBody() {
        return ProblemDetail.forStatusAndDetail(status, getMessage());
    }
}
