package net.zalvirix.shared.annotations.security;

import net.zalvirix.shared.config.ZalvirixContext;

/**
 * Decides whether a call may skip the role checks.
 */
public interface validator {
    boolean checkIgnorePermission(Object[] values, Object target, ZalvirixContext context, String[] parameters);
}
