/*
 * Wraps a UiHelpers callback so that a newly delivered typeface is first applied to one TextPaint
 * through its TextAppearance and only then forwarded to the wrapped delegate. A failure goes
 * straight to the delegate and leaves the paint untouched. TextAppearance.applyFontToPaint creates
 * this wrapper when the real font has to arrive later.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.task2.UiHelpers;

public final class AppearanceCallbackWrapper extends UiHelpers {
    public final TextAppearance appearance;
    public final Context context;
    public final UiHelpers delegate;
    public final TextPaint paint;

    public AppearanceCallbackWrapper(TextAppearance appearance, Context context2, TextPaint textPaint, UiHelpers delegate) {
        this.appearance = appearance;
        context = context2;
        paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void setLineLimit(int reason) {
        delegate.setLineLimit(reason);
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean fromXml) {
        appearance.applyTypefaceToPaint(context, paint, typeface);
        delegate.applyTypeface(typeface, fromXml);
    }
}
