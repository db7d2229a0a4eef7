/*
 * Primary filter provider: each call to get returns a new MongoSpecification, so separate queries
 * never share one criteria builder.
 */
package net.zalvirix.shared.mongo.repository;

import net.zalvirix.shared.beans.ZalvirixFilterProvider;
import net.zalvirix.shared.model.ZalvirixIDPresenter;
import net.zalvirix.shared.repository.ZalvirixFilter;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Service
@Primary
public class MongoFilterProvider implements ZalvirixFilterProvider {

    public <T extends ZalvirixIDPresenter<?>> ZalvirixFilter<T> get() {
        return new MongoSpecification<>();
    }
}
