/*
 * A server's host and login, filled by ServerConfigService from settings.
 */
package net.zalvirix.shared.servers.model;

import lombok.Data;

@Data
public class ServerConfig {
    private String host;
    private String userName;
    private String password;
}
