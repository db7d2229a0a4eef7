/*
 * Keeps the context given at construction and lets subclasses reach beans and settings through it;
 * getCurrentUser asks the ISecurityUtils bean for the current user's id.
 */
package net.zalvirix.shared.utils;

import java.io.Serializable;

import net.zalvirix.shared.annotations.security.ISecurityUtils;
import net.zalvirix.shared.config.ZalvirixContext;

/**
 * Base of the beans that reach other beans and settings through the ZalvirixContext.
 */
public abstract class ZalvirixContextable {
    private final ZalvirixContext context;

    public ZalvirixContextable(ZalvirixContext context) {
        this.context = context;
    }

    public ZalvirixContext getContext() {
        return context;
    }

    /**
     * Asks the context on every call; nothing is cached here.
     */
    public <T> T getBean(Class<T> type) {
        return context.getBean(type);
    }

    public Serializable getCurrentUser() {
        return getBean(ISecurityUtils.class).getUserDataId();
    }
}
