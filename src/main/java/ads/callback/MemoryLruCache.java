package ads.callback;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The shared in-memory cache (AdEventDispatcher kind 0): least recently used entries go first
 * once the total size passes maxSize bytes. Bitmaps count their allocation, byte arrays and
 * strings their length, anything else one byte.
 */
public class MemoryLruCache extends LruCache<String, Object> {
    public MemoryLruCache(int maxSize) {
        super(maxSize);
    }

    /**
     * Sizes are in bytes and must not be negative, or LruCache throws; maxSize caps their sum.
     */
    @Override
    protected int sizeOf(String key, Object value) {
        if (value instanceof Bitmap) {
            // Counts the memory the bitmap holds, which can exceed its pixel bytes when the bitmap
            // is reused.
            return ((Bitmap) value).getAllocationByteCount();
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).length;
        }
        if (value instanceof String) {
            // Two bytes per char; an empty string still counts 1.
            return Math.max(1, ((String) value).length() * 2);
        }
        return 1;
    }
}
