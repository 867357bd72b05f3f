/*
 * Base for function objects that keep a fixed arity and render themselves as text through the
 * reflection factory's lambda formatter.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public abstract class Lambda implements FunctionBase, Serializable {
    private final int arity;

    public Lambda(int i) {
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String k = Reflection.factory.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(k, "renderLambdaToString(...)");
        return k;
    }
}
