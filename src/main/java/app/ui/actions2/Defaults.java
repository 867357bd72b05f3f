/*
 * Holds three shared defaults in static fields, each built with argument 8 when the class is first
 * initialised. The static block also runs the ComponentSpacing constructor and PaddingOps.create
 * at that point.
 */
package app.ui.actions2;

import converters.InstantConverter;
import app.core.ModeWrapper;
import padding.PaddingOps;
import app.dispatch7.SwitchableProvider;
import app.compose.content.ComponentSpacing;

public final class Defaults {
    public static final InstantConverter shapeDefaults = new InstantConverter(8);
    public static final ModeWrapper primaryDefaults = new ModeWrapper(8);
    public static final SwitchableProvider secondaryDefaults;

    static {
        // The values created here and by PaddingOps.create are not stored.
        new ComponentSpacing(6);
        secondaryDefaults = new SwitchableProvider(8);
        PaddingOps.create(4);
    }
}
