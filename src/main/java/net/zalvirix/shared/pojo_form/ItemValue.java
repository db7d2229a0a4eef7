/*
 * One choice a DataProvider offers: the label shown and the value it stands for.
 */
package net.zalvirix.shared.pojo_form;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ItemValue<T> {
    private String label;
    private T value;
}
