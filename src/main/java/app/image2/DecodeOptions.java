/*
 * Static option keys, each a ValueHolder built with 0 and a default value, plus two getters that
 * resolve a key against a Configurable through OptionResolver and cast the result. The class is
 * abstract with only static members, so it serves as a namespace.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import content.OptionResolver;
import content.ValueHolder;

public abstract class DecodeOptions {

    public static final ValueHolder defaultOptions = new ValueHolder(0, scale.DefaultScale.instance);

    public static final ValueHolder bitmapConfigOption = new ValueHolder(0, duration.DurationOptionsState.durationOption);

    public static final Bitmap.Config getBitmapConfig(Configurable configurable) {
        // The cast throws ClassCastException if the resolved value is not a Bitmap.Config; a null
        // result passes through the cast unchanged.
        return (Bitmap.Config)OptionResolver.resolve(configurable, bitmapConfigOption);
    }

    public static final ValueHolder colorSpaceOption = new ValueHolder(0, null);

    public static final ColorSpace getColorSpace(Configurable configurable) {
        return (ColorSpace)OptionResolver.resolve(configurable, colorSpaceOption);
    }

    public static final ValueHolder trueOption = new ValueHolder(0, Boolean.TRUE);

    public static final ValueHolder nullOption = new ValueHolder(0, null);

    public static final ValueHolder trueOptionAlias = new ValueHolder(0, Boolean.TRUE);

    public static final ValueHolder falseOption = new ValueHolder(0, Boolean.FALSE);
}
