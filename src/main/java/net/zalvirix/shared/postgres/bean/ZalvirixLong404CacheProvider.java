/*
 * Keeps one Bloom-like filter of Long ids per entity type, to record ids that were not found and
 * later report whether an id might be among them. Each filter is created lazily on its first use
 * for a type. It takes its time limit from an environment key built from the lowercased type.
 * Adding is skipped when the type's allow flag is false.
 */
package net.zalvirix.shared.postgres.bean;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.zalvirix.shared.beans.ZalvirixNotFoundCache;
import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.utils.ZalvirixContextable;
import net.zalvirix.shared.utils.bloom.ZalvirixLongBloomLikeFilter;

import org.springframework.stereotype.Service;

/**
 * Separate class for 404 cache providing via Bloom Filter for long entities
 * only
 */
@Service
public class ZalvirixLong404CacheProvider extends ZalvirixContextable implements ZalvirixNotFoundCache {
	/**
	 * Keyed by the type string exactly as passed, so "Order" and "order" get separate filters even
	 * though they read the same environment keys.
	 */
	Map<String, ZalvirixLongBloomLikeFilter> filterMaps = new ConcurrentHashMap<String, ZalvirixLongBloomLikeFilter>();
	public ZalvirixLong404CacheProvider(ZalvirixContext context) {
		super(context);
	}

	/*
	 * Each type will have separate Filter with separate expiration and allocated space.
	 */
	
	@Override
	public void add404(Serializable id, String type) {
		if (!allow404Cache(type)) {
			return;
		}
		// The cast throws ClassCastException for any id that is not a Long.
		getFilter(type).add((Long)id);	
	}

	@Override
	public boolean has404(Serializable id,String type) {
		// Also creates the type's filter on a first lookup, and does not consult the allow flag.
		return getFilter(type).mightContain((Long)id);
	}
	
	
	ZalvirixLongBloomLikeFilter getFilter(String type) {
		// computeIfAbsent on a ConcurrentHashMap builds at most one filter per key under
		// concurrent calls.
		return filterMaps.computeIfAbsent(type,expectedType -> {
			return new ZalvirixLongBloomLikeFilter(getContext(),1000*100000,7,expectedType,getTypeTimeLimit(expectedType));
		});
	}
	
	Integer getTypeTimeLimit(String expectedType) {
		// Type "Order" reads key global.app.cache.time_limit_404_for_type_order, with null passed
		// as the default.
		return getContext().getEnv("global.app.cache.time_limit_404_for_type_"+expectedType.toLowerCase(), null);
	}
	
	Boolean allow404Cache(String expectedType) {
		return getContext().getEnv("global.app.cache.allow_404_for_type_"+expectedType.toLowerCase(), true);
	}

}
