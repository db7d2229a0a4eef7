/*
 * Converts the filter's raw value into a java.util.Date, accepting text in the day:month:year
 * hour:minute:second pattern or a number read as epoch milliseconds; anything else logs a warning
 * and yields null.
 */
package net.zalvirix.shared.postgres.repository.query_processors;

import jakarta.persistence.criteria.Root;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.extern.slf4j.Slf4j;

import net.zalvirix.shared.postgres.repository.SpecificationFilter;

@Slf4j
public class DatePredicateProcessor extends AbstractClassProcessor {
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is only cloned, never parsed
     * with directly.
     */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");

    public DatePredicateProcessor(SpecificationFilter queryCase, Root root) {
        super(queryCase, root);
    }

    @Override
    public Object getValue(Object value) {
        // The value always comes from the filter, not the argument.
        String strValue = String.valueOf(getFilter().getValue());
        try {
            value = ((SimpleDateFormat) formatter.clone()).parse(String.valueOf(this.getFilter().getValue()));
        } catch (Exception e) {
            try {
                // fall back to a numeric epoch timestamp
                value = new Date(NumberPredicateProcessor.getNumberFromString(strValue, getFilter().getFieldClass()).longValue());
                return value;
            } catch (Exception ex) {
                // neither a formatted date nor a timestamp
            }
            // Only the first parse exception is logged; the fallback's failure is swallowed.
            log.warn("Search is not able to parse date: " + value, e);
            return null;
        }
        return value;
    }
}
