/*
 * A composable lambda that captures a label, a modifier, a spacing, start and end times and a
 * color value. On each invocation it passes them, together with the composer, to g_2.h.
 */
package app.sleeptimer.ui2;

import com.bumptech.glide.g_2;

import app.graphics.ColorValue;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    public final String label;
    public final Modifier style;
    public final float spacing;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final ColorValue options;

    /**
     * The flags argument is accepted but not stored.
     */
    public ContentLambda(String label, Modifier style, float spacing, long startTimeMillis, long endTimeMillis, ColorValue options, int flags) {
        this.label = label;
        this.style = style;
        this.spacing = spacing;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The incoming changed bits are read but not forwarded. The key passed on comes instead
        // from keyOf applied to a fixed constant.
        int key = ComposeHelpers.keyOf(199681);
        g_2.h(this.label, this.style, this.spacing, this.startTimeMillis, this.endTimeMillis, this.options, composer, key);
        return Unit.INSTANCE;
    }
}
