/*
 * Persists one saved table view: its name, the table's topic, the column order and visible
 * columns, a saved filter request, and menu and URL fields. Column order and visibility are
 * element collections of field-name strings. The filter request is kept as JSON text through
 * MagicQueryConverter. Lombok's equals and hashCode here compare only this class's own fields, not
 * the inherited ones.
 */
package net.zalvirix.shared.ui_settings.model;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.zalvirix.shared.annotations.DeleteStrategy;
import net.zalvirix.shared.controller.zalvirix.ZalvirixRequest;
import net.zalvirix.shared.converters.MagicQueryConverter;
import net.zalvirix.shared.mongo.model.ZalvirixAssignableEntity;

import org.hibernate.annotations.JdbcTypeCode;
import org.hibernate.type.SqlTypes;

/**
 * Saved table view settings.
 *
 * @see ZalvirixRequest
 * @see UserSettingModel
 */
@NoArgsConstructor
@Getter
@Setter
@Entity
@ToString
@EqualsAndHashCode
@DeleteStrategy(value = 2, selfOnly = true)
public class TableSettingModel extends ZalvirixAssignableEntity {
    /**
     * Name of the setting
     */
    private String name;
    /**
     * The topic of the table
     */
    @Column(columnDefinition = "varchar(1500)")
    private String topic;
    /**
     * The column order
     */
    @ElementCollection
    private List<String> fieldsOrder;
    /**
     * The column visibility
     */
    @ElementCollection
    List<String> visibleFields;
    /**
     * Saved filter query
     */
    @Column(columnDefinition = "text")
    @JdbcTypeCode(SqlTypes.JSON)
    @Convert(converter = MagicQueryConverter.class)
    private ZalvirixRequest magicQuery;

    /**
     * Boolean wrapper, so an unset value stays null rather than false.
     */
    private Boolean addToMenu;

    /**
     * Same 1500-character column width as topic.
     */
    @Column(columnDefinition = "varchar(1500)")
    private String url;

    /**
     * The setting's value is its name, which is null when no name was set.
     */
    public String asValue() {
        return name;
    }
}
