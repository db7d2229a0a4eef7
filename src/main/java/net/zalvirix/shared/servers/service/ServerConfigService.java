/*
 * Spring service that builds a ServerConfig for a server type from environment settings, treating
 * the host alone as proof that the server is configured.
 */
package net.zalvirix.shared.servers.service;

import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.exceptions.StandardException;
import net.zalvirix.shared.servers.model.ServerConfig;
import net.zalvirix.shared.utils.ZalvirixContextable;

import org.springframework.stereotype.Service;

/**
 * Reads a server's address and credentials from servers.<type>.host, .user and .password.
 */
@Service
public class ServerConfigService extends ZalvirixContextable {
    public ServerConfigService(ZalvirixContext context) {
        super(context);
    }

    public ServerConfig findByType(Long type, boolean nullIfMissing) {
        // For type 1 the keys are servers.1.host, servers.1.user and servers.1.password.
        String prefix = "servers." + type + ".";
        String host = getContext().getEnv(prefix + "host", "");
        if (host.isEmpty()) {
            // nullIfMissing chooses between a null result and a StandardException naming the
            // missing host key.
            if (nullIfMissing) {
                return null;
            }
            throw new StandardException("server_not_configured", prefix + "host");
        }
        ServerConfig config = new ServerConfig();
        config.setHost(host);
        config.setUserName(getContext().getEnv(prefix + "user", ""));
        config.setPassword(getContext().getEnv(prefix + "password", ""));
        return config;
    }
}
