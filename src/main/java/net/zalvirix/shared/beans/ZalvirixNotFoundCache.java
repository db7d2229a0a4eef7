package net.zalvirix.shared.beans;

import java.io.Serializable;

/**
 * Remembers the ids that were not found, per type.
 */
public interface ZalvirixNotFoundCache {
    void add404(Serializable id, String type);

    boolean has404(Serializable id, String type);
}
