/*
 * Wraps a Braze Banner as a Kotlin no-argument function. Its invoke() passes the banner to one
 * static call, chosen by the selector fixed at construction, and returns that call's result
 * unchanged.
 */
package app.dispatch10;

import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerDispatch
implements Function0 {
    public final int selector;
    public final Banner banner;

    public BannerDispatch(Banner banner, int n) {
        this.selector = n;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        // Selector 0 leaves the switch through its empty case and reaches g0_2.c below. Any value
        // outside 0 to 4, such as 5 or -1, takes the default branch to q_2.b.
        switch (this.selector) {
            default: {
                return bo.app.q_2.b(this.banner);
            }
            case 4: {
                return bo.app.n_2.a(this.banner);
            }
            case 3: {
                return bo.app.g0_2.d(this.banner);
            }
            case 2: {
                return bo.app.g0_2.e(this.banner);
            }
            case 1: {
                return bo.app.g0_2.b(this.banner);
            }
            case 0: 
        }
        return bo.app.g0_2.c(this.banner);
    }
}
