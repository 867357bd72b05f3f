/*
 * Carries font loader results back to a TextAppearance. A loaded typeface gets the appearance's
 * text style, is stored as its font and is passed to the callback with fromXml false, while a
 * failure passes its reason on. Both paths set fontLoaded, so later loadFont calls reuse the
 * stored font instead of loading again.
 */
package app.typeface;

import android.graphics.Typeface;

import app.task2.UiHelpers;

import fonts.TypedArrayLoader;

public final class FontCallbackAdapter extends TypedArrayLoader {
    public final TextAppearance appearance;
    public final UiHelpers callback;

    public FontCallbackAdapter(TextAppearance appearance, UiHelpers uiHelpers) {
        this.appearance = appearance;
        this.callback = uiHelpers;
    }

    @Override
    public final void onRequestFailed(int reason) {
        this.appearance.fontLoaded = true;
        this.callback.setLineLimit(reason);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        Typeface font = textAppearance.font;
        this.callback.applyTypeface(font, false);
    }
}
