package net.zalvirix.shared.exceptions;

import org.springframework.http.HttpStatus;

/**
 * The item belongs to another user.
 */
public class ItemNotUserException extends StatusException {
    public ItemNotUserException() {
        super("item_not_user", HttpStatus.FORBIDDEN);
    }
}
