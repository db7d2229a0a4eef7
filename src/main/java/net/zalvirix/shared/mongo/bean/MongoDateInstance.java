/*
 * Supplies today's date as a LocalDate, cast without a check to whatever type the caller assigns
 * it to.
 */
package net.zalvirix.shared.mongo.bean;

import java.time.LocalDate;

import net.zalvirix.shared.annotations.entity.PrimaryDateSetter;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("singleton")
public class MongoDateInstance implements PrimaryDateSetter {

    public <T> T getNewDateValue() {
        return (T) LocalDate.now();
    }
}
