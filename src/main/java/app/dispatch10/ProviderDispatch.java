/*
 * Defers one of four static b7_2 calls that each take the stored b7_2 instance. invoke() uses
 * b7_2.b for selector 0, b7_2.c for 1, b7_2.d for 2 and b7_2.a for any other value.
 */
package app.dispatch10;

import app.core2.b7_2;

import kotlin.jvm.functions.Function0;

public final class ProviderDispatch
implements Function0 {
    public final int selector;
    public final b7_2 provider;

    public ProviderDispatch(b7_2 provider, int n) {
        this.selector = n;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return b7_2.a(this.provider);
            }
            case 2: {
                return b7_2.d(this.provider);
            }
            case 1: {
                return b7_2.c(this.provider);
            }
            case 0: 
        }
        return b7_2.b(this.provider);
    }
}
