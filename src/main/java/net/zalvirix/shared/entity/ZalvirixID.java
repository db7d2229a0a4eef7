/*
 * Anything exposing an id of a serializable type, forms and entities alike.
 */
package net.zalvirix.shared.entity;

import java.io.Serializable;

public interface ZalvirixID<ID extends Serializable> {
    ID getId();
}
