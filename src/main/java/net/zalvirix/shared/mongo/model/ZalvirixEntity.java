package net.zalvirix.shared.mongo.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.zalvirix.shared.model.ZalvirixIDPresenter;

import org.springframework.data.annotation.Id;

/**
 * Base of the MongoDB documents; the id is the document's _id.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public abstract class ZalvirixEntity extends ZalvirixIDPresenter<String> {
    @Id
    private String id;
}
