/*
 * Response body holding a list of dictionary type strings, null until set.
 */
package net.zalvirix.shared.scopes.response;

import java.util.List;

import lombok.Data;

@Data
public class DictionaryTypesResponse {
    private List<String> types;
}
