/*
 * Converts a filter value to a Date for date-field criteria by first parsing its string form as
 * day:month:year hours:minutes:seconds, then trying it as a number. It returns null with a warning
 * when both fail.
 */
package net.zalvirix.shared.mongo.repository.query_processors;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.extern.slf4j.Slf4j;

import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.mongodb.core.query.Criteria;

@Slf4j
public class DatePredicateProcessor extends AbstractClassProcessor {

    public DatePredicateProcessor(ZalvirixFilter queryCase, Criteria root) {
        super(queryCase, root);
    }

    /**
     * SimpleDateFormat keeps parse state and is not thread-safe, so getValue parses with a clone
     * of this shared instance.
     */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");

    @Override
    public Object getValue(Object filterValue) {

        // The filterValue argument is only logged; the value to parse is reread from the filter.
        String str = String.valueOf(getFilter().getValue());

        try {
            return ((SimpleDateFormat) formatter.clone()).parse(String.valueOf(getFilter().getValue()));
        } catch (Exception e) {
            // fall back to a numeric epoch-millis value
            try {
                Number instant = NumberPredicateProcessor.getNumberFromString(str, getFilter().getFieldClass());
                return new Date(
                    instant.longValue()
                );
            } catch (Exception e1) {
            }
            log.warn("Search is not able to parse date: " + filterValue, e);
            // A null here makes processDefault throw, except for the null and notNull operators.
            return null;
        }
    }
}
