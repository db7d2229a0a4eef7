package net.zalvirix.shared.utils.bloom;

import java.util.BitSet;

import net.zalvirix.shared.config.ZalvirixContext;
import net.zalvirix.shared.utils.ZalvirixContextable;

/**
 * A Bloom filter of Long values: mightContain is false for a value never added, and true for an
 * added one until the filter is cleared. With a time limit, the filter is cleared once that many
 * seconds have passed since it was last cleared; with none, never.
 */
public class ZalvirixLongBloomLikeFilter extends ZalvirixContextable {
    private final BitSet bits;
    private final int size;
    private final int hashes;
    private final Integer timeLimitSeconds;
    private long clearedAt = System.currentTimeMillis();

    public ZalvirixLongBloomLikeFilter(ZalvirixContext context, int size, int hashes, String type, Integer timeLimitSeconds) {
        super(context);
        this.bits = new BitSet(size);
        this.size = size;
        this.hashes = hashes;
        this.timeLimitSeconds = timeLimitSeconds;
    }

    public synchronized void add(Long value) {
        clearIfExpired();
        for (int i = 0; i < hashes; i++) {
            bits.set(index(value, i));
        }
    }

    public synchronized boolean mightContain(Long value) {
        clearIfExpired();
        for (int i = 0; i < hashes; i++) {
            if (!bits.get(index(value, i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The i-th of the k positions of a value, by double hashing.
     */
    private int index(long value, int i) {
        long first = mix(value);
        long second = mix(first) | 1;
        return (int) Math.floorMod(first + i * second, (long) size);
    }

    private static long mix(long hash) {
        hash = (hash ^ (hash >>> 30)) * 0xBF58476D1CE4E5B9L;
        hash = (hash ^ (hash >>> 27)) * 0x94D049BB133111EBL;
        return hash ^ (hash >>> 31);
    }

    private void clearIfExpired() {
        long now = System.currentTimeMillis();
        if (timeLimitSeconds != null && now - clearedAt >= timeLimitSeconds * 1000L) {
            bits.clear();
            clearedAt = now;
        }
    }
}
