package net.zalvirix.shared.servers.providers;

/**
 * The types of the servers that the settings servers.<type>.* describe.
 */
public class ServerTypeProvider {
    public static final Long VIRTUAL_AUTH = 1L;
}
