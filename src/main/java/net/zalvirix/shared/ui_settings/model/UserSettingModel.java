/*
 * Persists a user's language and time zone in columns named language and time_zone, under the
 * entity name setting.
 */
package net.zalvirix.shared.ui_settings.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;

import java.util.TimeZone;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.zalvirix.shared.mongo.model.ZalvirixAssignableEntity;

/**
 * The settings of a user: language and time zone.
 */
@Entity(name = "setting")
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class UserSettingModel extends ZalvirixAssignableEntity {
	@Column(name = "language")
	private String language;

	@Column(name = "time_zone")
	private TimeZone timeZone;

	/**
	 * The value is the language string, so two records with the same language give the same value.
	 */
	public String asValue() {
		return language;
	}
}
