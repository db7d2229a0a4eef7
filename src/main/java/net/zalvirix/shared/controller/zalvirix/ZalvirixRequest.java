package net.zalvirix.shared.controller.zalvirix;

import java.util.List;

import lombok.Data;

import net.zalvirix.shared.entity.KeyValue;

/**
 * The saved search of a table.
 */
@Data
public class ZalvirixRequest {
    private List<KeyValue> query;
}
