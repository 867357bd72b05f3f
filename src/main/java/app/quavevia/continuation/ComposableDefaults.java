/*
 * Provides a shared default SegmentState, built once when the class loads, and a composable helper
 * that returns a Schedule. The helper keeps that Schedule across recompositions with
 * rememberSaveable and Schedule.SAVER. The Composer passed in must be the one currently composing,
 * because the helper reads and writes remembered slots on it.
 */
package app.quavevia.continuation;

import app.factories.StateFactory;
import app.functions2.Orientation;
import app.launch.CoroutineLauncher;
import app.saveable.RememberSaveableKt;
import app.saver.ScopeSaver;
import presentation.CoroutineScopeHolder;
import androidx.compose.runtime.Composer;
import app.ui.helpers.UiUtils;
import app.unit.ConstraintsBuilder;
import app.unit.Density;

import kotlin.collections.k0_2;
import kotlin.jvm.functions.Function0;

public abstract class ComposableDefaults {
    public static final SegmentState defaultLayoutState;

    /**
     * Keeps a StateFactory(11) supplier in the composer's slot table, then hands it to
     * rememberSaveable as the producer with an empty key array.
     */
    public static final Schedule createDefaultScope(Composer composer) {
        Object[] keys = new Object[0];
        ScopeSaver saver = Schedule.SAVER;
        boolean keyChanged = ((Composer) composer).changed(0) | ((Composer) composer).changed(0);
        Composer impl = (Composer) composer;
        Object rememberedValue = impl.rememberedValue();
        // The supplier is rebuilt when a key changed or nothing is remembered yet
        // (Composer.Companion.getEmpty()), and reused otherwise.
        if (keyChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new StateFactory(11);
            impl.updateRememberedValue(rememberedValue);
        }

        // The empty keys array gives rememberSaveable no inputs that could reset the value, so
        // only the supplier and SAVER decide what is returned. The cast relies on that value being
        // a Schedule.
        return (Schedule) RememberSaveableKt.rememberSaveable(keys, saver, (Function0) rememberedValue, composer, 0);
    }

    static {
        ConstantMapSource mapSource = new ConstantMapSource(0);
        k0_2 emptyItems = k0_2.a;
        Orientation orientation = Orientation.Vertical;
        // The coroutine scope is created once during class initialization and is held by the
        // static default state.
        CoroutineScopeHolder scope = CoroutineLauncher.createScope(kotlin.coroutines.g_2.a);
        Density density = UiUtils.defaultDensity();
        long constraints = ConstraintsBuilder.withDefaults(0, 0, 0, 0, 15);
        // Built from zeros, false flags, an empty item list, a zero-sized ConstantMapSource and
        // vertical orientation. Because it is static final, every user shares this one instance
        // and its scope.
        defaultLayoutState = new SegmentState(null, 0, false, 0.0F, mapSource, 0.0F, false, scope, density, constraints, emptyItems, 0, 0, 0, false, orientation, 0, 0);
    }
}
