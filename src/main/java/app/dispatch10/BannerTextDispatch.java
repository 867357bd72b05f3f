/*
 * Holds a banner and a string and, on invoke(), passes both to one of two static calls. Which call
 * runs depends only on the order in which the constructor received its arguments.
 */
package app.dispatch10;

import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerTextDispatch
implements Function0 {
    public final int selector;
    public final Banner banner;
    public final String text;

    /**
     * String-first order sets selector 0, so invoke() calls g0_2.a(text, banner).
     */
    public BannerTextDispatch(String text, Banner banner) {
        this.selector = 0;
        this.text = text;
        this.banner = banner;
    }

    /**
     * Banner-first order sets selector 1, which reaches the default branch and calls q_2.a(banner,
     * text).
     */
    public BannerTextDispatch(Banner banner, String text) {
        this.selector = 1;
        this.banner = banner;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return bo.app.q_2.a(this.banner, this.text);
            }
            case 0: 
        }
        return bo.app.g0_2.a(this.text, this.banner);
    }
}
