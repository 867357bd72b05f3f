/*
 * Table filled once when the class initialises, with slots 0, 1 and 2 set to 1, 2 and 3. If
 * reading b0_2.REFRESH throws NoSuchFieldError, that slot stays 0.
 */
package app.cache.koin;

// Maps b0_2 ordinals to switch case numbers.
public abstract class RefreshModeMap {
    public static final int[] $SwitchMap$ib$b0_2;

    static {
        int[] mapping = new int[b0_2.values().length];
        try {
            b0_2 loadType = b0_2.REFRESH;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            b0_2 loadType = b0_2.REFRESH;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            b0_2 loadType = b0_2.REFRESH;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ib$b0_2 = mapping;
    }
}
