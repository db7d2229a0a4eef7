/*
 * Says, per id type, whether a given id counts as set.
 */
package net.zalvirix.shared.beans;

public abstract class IdValidator<ID> {
    public abstract boolean isIdSet(ID id);
}
