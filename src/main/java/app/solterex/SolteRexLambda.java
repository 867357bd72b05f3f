package app.solterex;

import app.store.i0_2;
import app.store.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.pack.container.SolteRexFragment;

import parcel.ParcelWriter;

import app.profile.ProfileEventNavigator;

import r1.d_2;

import app.ui.typography.TypographyProvider;

import app.navigation9.j_2;

/**
 * Compose content lambda for the fragment. Mode 0 wraps the content in TypographyProvider; any
 * other mode draws the pack container.
 */
public final class SolteRexLambda implements Function2 {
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
                n_2 composer = (n_2) composerArg;
                int changedFlags = (Integer) changed;
                i0_2 composerImpl = (i0_2) composer;
                // When the low two bits of changedFlags equal 2, the else branch calls R() instead
                // of emitting content.
                if (composerImpl.O(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The wrapped content is a fresh mode-1 lambda over the same fragment.
                    TypographyProvider.Provide(null, null, false, d_2.e(-161195271, new SolteRexLambda(this.fragment, 1), composer), composer, 3072, 7);
                } else {
                    composerImpl.R();
                }
                return Unit.a;
            default:
                SolteRexFragment solteRexFragment = this.fragment;
                j_2 stateHolder = solteRexFragment.viewModel;
                n_2 composer2 = (n_2) composerArg;
                int changedFlags2 = (Integer) changed;
                i0_2 composerImpl2 = (i0_2) composer2;
                if (composerImpl2.O(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    // packId, courseId and source each come from a separate getValue() call on
                    // viewModel.
                    ParcelWriter.write(((SolteRexFragmentArgs) stateHolder.getValue()).packId, ((SolteRexFragmentArgs) stateHolder.getValue()).courseId, ((SolteRexFragmentArgs) stateHolder.getValue()).source, null, new ProfileEventNavigator(rc.a.o0(solteRexFragment), 13), rc.a.o0(solteRexFragment), composer2, 0);
                } else {
                    composerImpl2.R();
                }
                return Unit.a;
        }
    }
}
