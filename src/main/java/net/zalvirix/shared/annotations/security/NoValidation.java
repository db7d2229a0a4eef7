package net.zalvirix.shared.annotations.security;

import net.zalvirix.shared.config.ZalvirixContext;

/**
 * The default of @IgnoreOnCondition: no condition, so nothing is let through.
 */
public class NoValidation implements validator {
    @Override
    public boolean checkIgnorePermission(Object[] values, Object target, ZalvirixContext context, String[] parameters) {
        return false;
    }
}
