/*
 * Answers with HTTP 410 Gone, naming the type's simple name and the id, e.g. "item_was_deleted:
 * Order 5".
 */
package net.zalvirix.shared.exceptions;

import java.io.Serializable;

import org.springframework.http.HttpStatus;

public class ItemWasDeletedException extends StatusException {
    public ItemWasDeletedException(Serializable id, Class type) {
        super("item_was_deleted: " + type.getSimpleName() + " " + id, HttpStatus.GONE);
    }
}
