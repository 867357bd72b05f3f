/*
 * Exposes FocusRingDrawable's float field k as an animatable FloatProperty.
 */
package app.focus;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingAlphaProperty extends FloatProperty {
    @Override
    public final Object get(Object target) {
        // The float is boxed on return, because get must return an Object.
        return ((FocusRingDrawable) target).k;
    }

    @Override
    public final void setValue(Object target, float value) {
        FocusRingDrawable drawable = (FocusRingDrawable) target;
        drawable.k = value;
        // invalidateSelf asks the drawable to redraw, so each animated value written to k shows up
        // on screen.
        drawable.invalidateSelf();
    }

    public FocusRingAlphaProperty(String name) {
        super(name);
    }
}
