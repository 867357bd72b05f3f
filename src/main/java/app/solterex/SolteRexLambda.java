/*
 * Compose content lambda tied to a SolteRexFragment, with its behaviour picked by the integer
 * mode. Mode 0 wraps content in TypographyProvider.Provide. That content is a remembered
 * composable lambda holding a new instance of this class in mode 1, so both levels share the same
 * fragment. Any other mode reads SolteRexFragmentArgs from the fragment's viewModel holder. It
 * then passes pack id, course id and source to ParcelWriter.write, together with values derived
 * from the fragment. Both branches return Unit.a and call skipToGroupEnd when the composer says
 * the body need not run.
 */
package app.solterex;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.pack.container.SolteRexFragment;

import parcel.ParcelWriter;

import app.profile.ProfileEventNavigator;

import r1.d_2;

import app.ui.typography.TypographyProvider;

import app.navigation9.j_2;

public final class SolteRexLambda implements Function2 {
    /**
     * Fixed at construction; 0 selects the provider wrapper and every other value selects the
     * ParcelWriter content.
     */
    public final int mode;
    public final SolteRexFragment fragment;


    public SolteRexLambda(final SolteRexFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changed;
                Composer composerImpl = (Composer) composer;
                // The low two bits of the changed flags are tested against 2 and, with bit 0,
                // passed to shouldExecute; when it returns false the group is skipped rather than
                // re-emitted.
                if (composerImpl.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The inner lambda is a mode 1 instance bound to the same fragment, so the
                    // ParcelWriter content is drawn inside this provider.
                    TypographyProvider.Provide(null, null, false, ComposableLambdaKt.rememberComposableLambda(-161195271, true, new SolteRexLambda(this.fragment, 1), composer, 0), composer, 3072, 7);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            default:
                SolteRexFragment solteRexFragment = this.fragment;
                j_2 stateHolder = solteRexFragment.viewModel;
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = (Integer) changed;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    // getValue is read once for each of the three arguments; rc.a.o0(fragment) is
                    // passed twice, once wrapped in a ProfileEventNavigator with 13 and once
                    // directly.
                    ParcelWriter.write(((SolteRexFragmentArgs) stateHolder.getValue()).packId, ((SolteRexFragmentArgs) stateHolder.getValue()).courseId, ((SolteRexFragmentArgs) stateHolder.getValue()).source, null, new ProfileEventNavigator(rc.a.o0(solteRexFragment), 13), rc.a.o0(solteRexFragment), composer2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.a;
        }
    }
}
