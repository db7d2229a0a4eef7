/*
 * Supplies the current time as a fresh java.util.Date through the PrimaryDateSetter contract, as
 * one shared Spring component.
 */
package net.zalvirix.shared.postgres.bean;

import java.util.Date;

import net.zalvirix.shared.annotations.entity.PrimaryDateSetter;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("singleton")
public class PostgresDateInstance implements PrimaryDateSetter {

    public <T> T getNewDateValue() {
        // The cast is unchecked, so a caller expecting another type fails at its own assignment.
        return (T) new Date();
    }

}
