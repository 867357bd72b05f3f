/*
 * Holds two shared float dimensions: itemHeight 56, sheetHeight 125.
 */
package app.ui.compose6;

public abstract class LayoutDimens {
    public static final float itemHeight;
    public static final float sheetHeight;

    static {
        itemHeight = 56;
        sheetHeight = 125;
    }
}
