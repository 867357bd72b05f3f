/*
 * Serves as a shared four-argument page-content lambda that casts its scope, screen, composer and
 * change-mask arguments and returns Unit without composing anything; DefaultCacheConfigHolder
 * wraps its single INSTANCE. A wrongly typed argument fails with ClassCastException.
 */
package app.compose;

import app.animation.AnimatedScope;
import app.functions.PageContent;
import app.navigation9.Screen;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class StateSnapshotInvoker implements PageContent {
    public static final StateSnapshotInvoker INSTANCE = new StateSnapshotInvoker();

    @Override
    public final java.lang.Object invoke(java.lang.Object $this$AnimatedContent, java.lang.Object it, java.lang.Object $composer, java.lang.Object $changed) {
        AnimatedScope scope = (AnimatedScope)$this$AnimatedContent;
        Screen screen = (Screen)it;
        Composer composer2 = (Composer)$composer;
        int $dirty = ((Number)$changed).intValue();
        return Unit.INSTANCE;
    }
}
