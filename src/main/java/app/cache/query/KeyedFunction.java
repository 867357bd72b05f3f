/*
 * Function1 bound to an AnchorSuspendState and a key. On invoke it casts its argument to gc.a and
 * passes owner, key and that value to saveAnchor when kind is 0, or to deleteAnchor for any other
 * kind. An argument that is not a gc.a throws ClassCastException at the cast.
 */
package app.cache.query;

import kotlin.jvm.functions.Function1;

public final class KeyedFunction implements Function1 {
    public final int kind;
    public final AnchorSuspendState owner;
    public final String key;

    public KeyedFunction(int kind, AnchorSuspendState owner, String key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return AnchorSuspendState.saveAnchor(this.owner, this.key, (gc.a) object);
            default:
                return AnchorSuspendState.deleteAnchor(this.owner, this.key, (gc.a) object);
        }
    }
}
