/*
 * Builds two ComposableBlock constants once, at class load. One wraps SortRenderer.primary and the
 * other SortRenderer.secondary; both get false and each gets its own int as the third argument.
 */
package app.seldevel.debugger;

import composition.ComposableBlock;

public abstract class PresetConfigs {
    public static final ComposableBlock primaryPreset;
    public static final ComposableBlock secondaryPreset;

    static {
        SortRenderer primaryRenderer = SortRenderer.primary;
        primaryPreset = new ComposableBlock(primaryRenderer, false, 1422924367);
        SortRenderer secondaryRenderer = SortRenderer.secondary;
        secondaryPreset = new ComposableBlock(secondaryRenderer, false, 439638918);
    }
}
