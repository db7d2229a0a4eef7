package net.zalvirix.shared.controller;

import java.util.HashMap;
import java.util.Map;

import net.zalvirix.shared.service.AbstractService;

/**
 * A controller that searches entities of several types; the first argument of its methods names
 * the type. Implementing controllers register each type's service in SERVICES.
 */
public interface SearchEntityApi {
    Map<String, Class<? extends AbstractService>> SERVICES = new HashMap<>();

    static Class<? extends AbstractService> findServiceByType(String type) {
        return SERVICES.get(type);
    }
}
