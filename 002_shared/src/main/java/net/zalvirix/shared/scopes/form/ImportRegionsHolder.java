/*
 * Wraps a list of import region models, initialised empty instead of null.
 */
package net.zalvirix.shared.scopes.form;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ImportRegionsHolder {
    private List<ImportRegionsModel> values = new ArrayList<>();
}
