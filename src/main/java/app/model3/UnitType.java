/*
 * Exposes one shared Listener named "Unit", built with PlayerContext's unitMapper function.
 */
package app.model3;

import kotlin.jvm.functions.Function1;

public final class UnitType extends Listener {
    public static final UnitType INSTANCE = new UnitType("Unit", PlayerContext.unitMapper);

    public UnitType(String str, Function1 function1) {
        super(str, function1);
    }
}
