/*
 * Bundles an interval's key function, content-type function and composable item content.
 * LazyListScope creates one for each span it appends, and the getters return the stored functions
 * unchanged.
 */
package app.quavevia.continuation;

import app.lazy.IntervalSpec;
import app.runtime.ComposableLambda;

import kotlin.jvm.functions.Function1;

public final class KeyTypeSpec implements IntervalSpec {
    public final Function1 keyLambda;
    public final Function1 typeLambda;
    public final ComposableLambda itemContent;

    /**
     * keyLambda may be null, because addItemWithKey passes null when no key is given.
     */
    public KeyTypeSpec(Function1 keyLambda, Function1 typeLambda, ComposableLambda itemContent) {
        this.keyLambda = keyLambda;
        this.typeLambda = typeLambda;
        this.itemContent = itemContent;
    }

    @Override
    public final Function1 getKey() {
        return this.keyLambda;
    }

    @Override
    public final Function1 getType() {
        return this.typeLambda;
    }
}
