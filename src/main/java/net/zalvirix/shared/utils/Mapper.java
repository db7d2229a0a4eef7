/*
 * One shared Jackson ObjectMapper with default settings, in a public static field.
 */
package net.zalvirix.shared.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

public class Mapper {
    public static final ObjectMapper mapper = new ObjectMapper();
}
