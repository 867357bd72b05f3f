package app.addtime;

import app.addtime.content.AuthorDomainMapper;
import app.braze.DispatchingFunction0;
import app.ui.typography.TypographyProvider;
import app.store.i0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.quasania.presentation.features.bottomsheet.addtimesettings.AddTimeSettingsFragment;
import org.quasania.presentation.globalActionsNavigator.model.MeditationType;

/**
 * kind 0 sets up the theme and wraps kind 1, while kind 1 draws the settings body.
 */
public final class AddTimeSettingsContent implements Function2 {
    public final int kind;
    public final AddTimeSettingsFragment fragment;

    public AddTimeSettingsContent(AddTimeSettingsFragment addTimeSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = addTimeSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        MeditationType meditationType;
        h1.n_2 composer = (h1.n_2) composerArg;
        i0_2 composerImpl;
        switch (this.kind) {
            case 0:
                int intValue = ((Number) changedArg).intValue();
                boolean darkTheme = true;
                composerImpl = (i0_2) composer;
                // The content is skipped only when the low two bits equal 2 and O reports nothing
                // changed; otherwise R is called.
                if (composerImpl.O(intValue & 1, (intValue & 3) != 2)) {
                    AddTimeSettingsFragment addTimeSettingsFragment = this.fragment;
                    // Follows the system setting unless the args force the dark theme.
                    if (((AddTimeSettingsFragmentArgs) addTimeSettingsFragment.viewModel.getValue()).isDarkTheme) {
                        // Each branch opens a group with its own key and both are closed by
                        // p(false), so the group structure stays balanced whichever path runs.
                        composerImpl.Y(-1186877324);
                    } else {
                        composerImpl.Y(-38285915);
                        darkTheme = a0.u_2.n(composer);
                    }
                    composerImpl.p(false);
                    // The nested lambda is built with kind 1, so it draws the body instead of
                    // recursing into the theme.
                    TypographyProvider.Provide(null, null, darkTheme, r1.d_2.e(188909658, new AddTimeSettingsContent(addTimeSettingsFragment, 1), composer), composer, 3072, 3);
                } else {
                    composerImpl.R();
                }
                return Unit.a;
            default:
                int intValue2 = ((Number) changedArg).intValue();
                composerImpl = (i0_2) composer;
                if (composerImpl.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    AddTimeSettingsFragment settingsFragment = this.fragment;
                    meditationType = ((AddTimeSettingsFragmentArgs) settingsFragment.viewModel.getValue()).meditationType;
                    // The close handler is rebuilt only when the fragment changes or nothing is
                    // cached yet, so the same instance is reused across recompositions.
                    boolean changed = composerImpl.h(settingsFragment);
                    Object onClose = composerImpl.L();
                    if (changed || onClose == h1.m.a) {
                        onClose = new DispatchingFunction0(12, settingsFragment);
                        composerImpl.j0(onClose);
                    }
                    AuthorDomainMapper.Content(meditationType, (Function0) onClose, null, null, composer, 0);
                } else {
                    composerImpl.R();
                }
                return Unit.a;
        }
    }
}
