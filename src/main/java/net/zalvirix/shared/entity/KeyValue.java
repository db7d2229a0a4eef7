/*
 * A key with a value of any type, one term of a saved search.
 */
package net.zalvirix.shared.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class KeyValue {
    private String key;
    private Object value;
}
