/*
 * Collects list intervals into a ParamKey buffer. The constructor runs the configure function on
 * this scope, and that function calls addItemWithKey or addItemsWithType. Each call appends one
 * KeyTypeSpec span covering its item count. getIntervals returns the same buffer, which keeps the
 * spans in the order they were added.
 */
package app.quavevia.continuation;

import kotlin.jvm.functions.Function1;

import app.actions.ParamKey;
import app.content.ContentLambda;
import app.di.modules.DispatchLambda;
import app.lazy.IntervalContent;
import app.markers5.Factory3;
import app.runtime.ComposableLambda;
import app.slots.ContentSlot;

public final class LazyListScope extends IntervalContent implements LazyListScope2 {
    /**
     * Field initializers run after super() and before the constructor body. The buffer therefore
     * exists when configure starts appending to it.
     */
    public final ParamKey buffer = new ParamKey(12, (byte) 0);
    public ContentSlot contentSlot;

    @Override
    public final ParamKey getIntervals() {
        return this.buffer;
    }

    public LazyListScope(Function1 configure) {
        super();
        configure.invoke(this);
    }

    /**
     * Appends a span of exactly one item. A non-null key becomes a kind-0 KeyLambda that returns
     * the key for any index, and a null key leaves the key function null. The content is wrapped
     * in a ComposableLambda with a fixed key and tracking set to true.
     */
    public final void addItemWithKey(Object key, Factory3 content) {
        KeyLambda keyLambda;
        if (key != null)
            keyLambda = new KeyLambda(0, key);
        else
            keyLambda = null;
        DispatchLambda typeLambda = new DispatchLambda(26);
        ContentLambda packedLambda = new ContentLambda(3, content);
        ComposableLambda item = new ComposableLambda(packedLambda, true, -857469575);
        this.buffer.appendSpan(1, new KeyTypeSpec(keyLambda, typeLambda, item));
    }

    /**
     * All itemCount items in the span share the same key, type and content functions. Each
     * function receives the item's index.
     */
    public final void addItemsWithType(int itemCount, Function1 key, Function1 typeDispatch, ComposableLambda item) {
        this.buffer.appendSpan(itemCount, new KeyTypeSpec(key, typeDispatch, item));
    }
}
