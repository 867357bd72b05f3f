/*
 * Defines one shared flag instance, PROTECTED_STATIC, built with name "protected_static" and flag
 * true. Its d override returns a fixed display string, and its l override returns
 * UnlockNextDayCompletionThreshold.PROTECTED rather than this instance.
 */
package app.accessmodifier;

import my.UnlockNextDayCompletionThreshold;

public final class ProtectedStaticFlag extends androidx.appcompat.view.a {

    public static final ProtectedStaticFlag PROTECTED_STATIC = new ProtectedStaticFlag("protected_static", true);

    public ProtectedStaticFlag(String name, boolean flag) {
        super(name, flag);
    }

    @Override
    public final String d() {
        return "protected/*protected static*/";
    }

    @Override
    public final androidx.appcompat.view.a l() {
        return UnlockNextDayCompletionThreshold.PROTECTED;
    }
}
