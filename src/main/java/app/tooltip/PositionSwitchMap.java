package app.tooltip;

import enums.IntEnums;

/**
 * Maps enum ordinals to switch case numbers; only ordinal 1 maps to case 1, all others stay 0.
 */
public abstract class PositionSwitchMap {
    public static final int[] positionMap;

    static {
        int[] map = new int[IntEnums.values(3).length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped
        }
        positionMap = map;
    }
}
