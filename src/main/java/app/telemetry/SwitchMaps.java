/*
 * Maps each Region ordinal to a small int that switch code can use. US maps to 1 and every other
 * region stays 0.
 */
package app.telemetry;

import region.Region;

public abstract class SwitchMaps {
    public static final int[] regionMap;

    static {
        int[] map = new int[Region.values().length];
        try {
            map[Region.US.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped
        }
        regionMap = map;
    }
}
