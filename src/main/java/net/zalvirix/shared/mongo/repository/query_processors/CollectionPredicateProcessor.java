/*
 * Builds criteria for collection-typed fields and passes the value through unconverted. Operators,
 * case ignored: contains and _nc_ test whether the array holds a single value, and _ne_ and _em_
 * compare against an empty list. in and not_in take a collection value, and notEquals compares the
 * whole field.
 */
package net.zalvirix.shared.mongo.repository.query_processors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import net.zalvirix.shared.mongo.repository.MongoSpecification;
import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.data.mongodb.core.query.Criteria;

public class CollectionPredicateProcessor extends AbstractClassProcessor {

    public CollectionPredicateProcessor(ZalvirixFilter<?> queryCase, Criteria root) {
        super(queryCase, root);
    }

    @Override
    public void processDefault() {
        ZalvirixFilter queryCase = this.getFilter();
        // Takes the root from the filter's MongoSpecification, the same source the factory used
        // for the stored root.
        Criteria root = ((MongoSpecification) queryCase).getRoot();

        if ("contains".equalsIgnoreCase(queryCase.getOperator())) {
            // Wraps the single value in a one-element set, so in matches documents whose array
            // holds that value.
            root.in(Collections.singleton(queryCase.getValue()));
        }
        if ("_nc_".equalsIgnoreCase(queryCase.getOperator())) {
            this.getRoot().nin(Collections.singleton(queryCase.getValue()));
        }
        if ("_ne_".equalsIgnoreCase(queryCase.getOperator())) {
            this.getRoot().ne(new ArrayList<>());
        }
        if ("_em_".equalsIgnoreCase(queryCase.getOperator())) {
            this.getRoot().is(new ArrayList<>());
        }
        if ("in".equalsIgnoreCase(queryCase.getOperator())) {
            // A value that is not a Collection throws ClassCastException here and in not_in.
            this.getRoot().in((Collection) queryCase.getValue());
        }
        if ("not_in".equalsIgnoreCase(queryCase.getOperator())) {
            this.getRoot().nin((Collection) queryCase.getValue());
        }
        if ("notEquals".equalsIgnoreCase(queryCase.getOperator())) {
            this.getRoot().ne(queryCase.getValue());
        }
    }

    @Override
    public Object getValue(Object str) {
        return str;
    }
}
