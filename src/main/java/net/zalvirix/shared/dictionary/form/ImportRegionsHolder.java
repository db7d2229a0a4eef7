/*
 * Wraps a list of ImportRegionsModel entries, with Lombok-generated accessors.
 */
package net.zalvirix.shared.dictionary.form;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ImportRegionsHolder {
    /**
     * Starts as an empty list rather than null.
     */
    private List<ImportRegionsModel> values = new ArrayList<>();
}
