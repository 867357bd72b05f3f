/*
 * Exposes one shared Listener named "Boolean", built with PlayerContext's booleanMapper function.
 */
package app.model3;

import kotlin.jvm.functions.Function1;

public final class BooleanType extends Listener {
    public static final BooleanType INSTANCE = new BooleanType("Boolean", PlayerContext.booleanMapper);

    public BooleanType(String str, Function1 function1) {
        super(str, function1);
    }
}
