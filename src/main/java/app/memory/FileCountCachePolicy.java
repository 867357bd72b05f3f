/*
 * Allows caching only for sizes above 100 px on both sides while a directory holds fewer than 800
 * entries. The entry count is cached in BackgroundColorMapper's static fields under its lock and
 * refreshed after 30 calls or 30 seconds of uptime.
 */
package app.memory;

import android.os.SystemClock;

import app.size.Dimension;
import app.size.PixelDimension;
import app.size.Size2;

public final class FileCountCachePolicy implements CachePolicy {
    @Override // app.memory.CachePolicy
    public boolean hasRoom() {
        boolean result;
        synchronized (BackgroundColorMapper.lock) {
            int i = BackgroundColorMapper.count;
            BackgroundColorMapper.count = i + 1;
            // i is the count before the increment, so after a reset calls with i 0 to 29 reuse
            // hasRoom and the 31st call lists the directory again.
            if (i >= 30 || SystemClock.uptimeMillis() > BackgroundColorMapper.lastCheck + 30000) {
                BackgroundColorMapper.count = 0;
                BackgroundColorMapper.lastCheck = SystemClock.uptimeMillis();
                String[] list = BackgroundColorMapper.directory.list();
                // A null listing counts as zero entries, which sets hasRoom to true.
                if (list == null) {
                    list = new String[0];
                }
                BackgroundColorMapper.hasRoom = list.length < 800;
            }
            result = BackgroundColorMapper.hasRoom;
        }
        return result;
    }

    @Override // app.memory.CachePolicy
    public boolean shouldCache(Size2 size2) {
        Dimension width = size2.width;
        // Non-pixel dimensions count as Integer.MAX_VALUE and pass; for example 200 px by 101 px
        // caches, but 100 px on either side does not.
        if ((width instanceof PixelDimension ? ((PixelDimension) width).px : Integer.MAX_VALUE) > 100) {
            Dimension height = size2.height;
            return (height instanceof PixelDimension ? ((PixelDimension) height).px : Integer.MAX_VALUE) > 100;
        }
        return false;
    }
}
