package net.zalvirix.shared.config;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.context.ApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The beans and settings of the program, and the current request.
 */
@Component
public class ZalvirixContext {
    private final ApplicationContext context;
    private final Environment environment;

    public ZalvirixContext(ApplicationContext context, Environment environment) {
        this.context = context;
        this.environment = environment;
    }

    public <T> T getBean(Class<T> type) {
        return context.getBean(type);
    }

    /**
     * The setting as the environment holds it, or null when unset.
     */
    public Object getEnv(String key) {
        return environment.getProperty(key, Object.class);
    }

    /**
     * The setting converted to the class of def, or def when unset.
     */
    @SuppressWarnings("unchecked")
    public <T> T getEnv(String key, T def) {
        return environment.getProperty(key, (Class<T>) def.getClass(), def);
    }

    /**
     * The setting converted to Integer, or def when unset.
     */
    public Integer getEnv(String key, Integer def) {
        return environment.getProperty(key, Integer.class, def);
    }

    /**
     * The current request, or null outside one.
     */
    public HttpServletRequest getRequest() {
        if (RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes) {
            return attributes.getRequest();
        }
        return null;
    }
}
