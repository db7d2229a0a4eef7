package net.zalvirix.shared.config;

import net.zalvirix.shared.utils.ZalvirixContextable;

public class WebContext {

    /**
     * The context handed to form data providers.
     */
    public static class LocalWebContext extends ZalvirixContextable {
        public LocalWebContext(ZalvirixContext context) {
            super(context);
        }
    }
}
