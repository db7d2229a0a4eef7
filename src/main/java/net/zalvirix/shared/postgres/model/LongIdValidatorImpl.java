/*
 * A Long id counts as set only if it is non-null and positive: null, 0 and -3 are unset, and 5 is
 * set.
 */
package net.zalvirix.shared.postgres.model;

import net.zalvirix.shared.beans.IdValidator;

import org.springframework.stereotype.Service;

@Service
public class LongIdValidatorImpl extends IdValidator<Long> {

    @Override
    public boolean isIdSet(Long id) {
        return id != null && id > 0;
    }
}
