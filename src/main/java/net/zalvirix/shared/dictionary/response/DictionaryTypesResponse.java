/*
 * Response body with a list of dictionary type names and Lombok-generated accessors.
 */
package net.zalvirix.shared.dictionary.response;

import java.util.List;

import lombok.Data;

@Data
public class DictionaryTypesResponse {
    /**
     * Stays null until it is set.
     */
    private List<String> types;
}
