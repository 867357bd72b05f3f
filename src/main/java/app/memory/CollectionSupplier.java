/*
 * Function0 that, when invoked, returns a0_2.c applied to the held DecoderFactory.
 */
package app.memory;

import app.media3.DecoderFactory;

import kotlin.collections.a0_2;
import kotlin.jvm.functions.Function0;

public final class CollectionSupplier implements Function0 {
    public final int kind;
    public final DecoderFactory collector;

    public CollectionSupplier(DecoderFactory decoderFactory, int i) {
        this.kind = i;
        this.collector = decoderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind value, including any outside 0 and 1, takes the same call, so kind does not
        // change the result.
        switch (this.kind) {
            case 0:
                return a0_2.c(this.collector);
            case 1:
                return a0_2.c(this.collector);
            default:
                return a0_2.c(this.collector);
        }
    }
}
