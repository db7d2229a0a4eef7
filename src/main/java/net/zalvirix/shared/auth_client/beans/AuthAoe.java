package net.zalvirix.shared.auth_client.beans;

import net.zalvirix.shared.config.ZalvirixContext;

import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * Runs the role guard of BasicAuthAoe on the beans of the program.
 */
@Aspect
@Component
public class AuthAoe extends BasicAuthAoe {
    public AuthAoe(ZalvirixContext context) {
        super(context);
    }
}
