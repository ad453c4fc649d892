/*
 * Supplies Fresco memory-cache limits sized from the per-process memory class that ActivityManager
 * reports. get computes the byte budget, then picks the remaining limits by API level.
 */
package gold.everest.android.util;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class ImageCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private ActivityManager activityManager;

    public ImageCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    private int computeMemoryCacheSize() {
        int memoryClassBytes = activityManager.getMemoryClass() * 1048576;
        int maxMemory = Math.min(memoryClassBytes, Integer.MAX_VALUE);

        // Example: a 48 MB memory class gives 50,331,648 bytes, which is at least 32 MB but under
        // 64 MB, so the cache gets 6 MB. A 256 MB class on API above 9 gets a quarter of it, 64
        // MB.
        if (maxMemory < 32 * 1024 * 1024) {
            return 4 * 1024 * 1024;
        } else if (maxMemory < 64 * 1024 * 1024) {
            return 6 * 1024 * 1024;
        } else {
            // API level 9 or below uses a fixed 8 MB,
            // otherwise the cache takes a quarter of the memory class
            return (Build.VERSION.SDK_INT > 9) ? maxMemory / 4 : 8 * 1024 * 1024;
        }
    }

    @Override
    public MemoryCacheParams get() {
        int maxCacheSize = computeMemoryCacheSize();
        // From API 21 every limit after the size is 1. Below that, the cache allows 256 entries
        // and leaves the other limits at Integer.MAX_VALUE.
        if (Build.VERSION.SDK_INT >= 21) {
            return new MemoryCacheParams(
                    maxCacheSize,
                    1, 1, 1, 1);
         } else {
            return new MemoryCacheParams(
                    maxCacheSize,  // max memory size for the memory cache
                    256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE
            );
        }
    }
}
