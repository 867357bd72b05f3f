/*
 * Composable body that provides a theme around wrapped content. Each call reads the changed bits
 * and skips the group when the Composer allows. Otherwise it reads a ColorFilter from the
 * ContentContinuation consumed under Filter.key. It then hands seed, that filter and a new
 * ContentWrapper lambda to ThemeProviders.provide.
 */
package app.favorites;

import app.compose.ContentWrapper;
import app.navigation2.ThemeProviders;
import androidx.compose.runtime.Composer;
import di.factories.ColorFilter;
import app.layout.Padding;
import androidx.compose.runtime.internal.ComposableLambda;
import app.runtime.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {
    public final long seed;
    public final Padding theme;
    public final ComposableLambda content;

    public ThemedContent(long seed, Padding theme, ComposableLambda content) {
        this.seed = seed;
        this.theme = theme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int numValue = ((Number) arg1).intValue();
        // When the low two bits equal 2, z is false and shouldExecute may skip; for example an
        // arg1 of 2 gives false, while 0, 1 or 3 give true.
        boolean z = (numValue & 3) != 2;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(z, numValue & 1)) {
            ColorFilter colorFilter = ((ContentContinuation) composerImpl.consume(Filter.key)).colorFilter;
            ComposableLambda contentLambda = this.content;
            Padding theme = this.theme;
            // theme and content are captured in a ContentWrapper of kind 3 and wrapped as a
            // composable lambda under a fixed key, bound to this composer.
            ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(417635459, new ContentWrapper(3, theme, contentLambda), composerImpl);
            ThemeProviders.provide(this.seed, colorFilter, composableLambda, composerImpl, 0x180);
        } else {
            // Needed on the skip path so the Composer moves past this group's recorded content
            // instead of leaving it half read.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
