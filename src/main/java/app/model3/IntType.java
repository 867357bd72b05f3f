/*
 * Exposes one shared Listener named "Int", built with PlayerContext's intMapper function.
 */
package app.model3;

import kotlin.jvm.functions.Function1;

public final class IntType extends Listener {
    public static final IntType INSTANCE = new IntType("Int", PlayerContext.intMapper);

    public IntType(String str, Function1 function1) {
        super(str, function1);
    }
}
