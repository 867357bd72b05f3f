/*
 * Serves as a shared three-argument content lambda that casts its composer and change-mask
 * arguments and returns Unit without composing anything; FallbackCacheConfigHolder wraps its
 * single INSTANCE.
 */
package app.compose;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class EffectInvoker implements Function3 {
    public static final EffectInvoker INSTANCE = new EffectInvoker();

    @Override
    public final java.lang.Object invoke(java.lang.Object $this$AnimatedContent, java.lang.Object $composer, java.lang.Object $changed) {
        Composer composer2 = (Composer)$composer;
        int $dirty = ((Number)$changed).intValue();
        return Unit.INSTANCE;
    }
}
