/*
 * Compose content function with two modes chosen by kind. Kind 0 decides dark or system theme from
 * the fragment's args and wraps the inner content in TypographyProvider. Kind 1 is that inner
 * content: it reads the meditation type from the same args and renders AuthorDomainMapper.Content
 * with a remembered close callback. Both modes skip their body when the composer reports nothing
 * changed.
 */
package app.addtime;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.addtime.content.AuthorDomainMapper;
import app.braze.DispatchingFunction0;
import app.ui.typography.TypographyProvider;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.quasania.presentation.features.bottomsheet.addtimesettings.AddTimeSettingsFragment;
import org.quasania.presentation.globalActionsNavigator.model.MeditationType;

public final class AddTimeSettingsContent implements Function2 {
    /**
     * 0 selects the themed wrapper; any other value selects the inner content built from the same
     * fragment.
     */
    public final int kind;
    public final AddTimeSettingsFragment fragment;

    public AddTimeSettingsContent(AddTimeSettingsFragment addTimeSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = addTimeSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        MeditationType meditationType;
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        switch (this.kind) {
            case 0:
                int intValue = ((Number) changedArg).intValue();
                boolean darkTheme = true;
                composerImpl = (Composer) composer;
                // When the low two bits of the changed mask equal 2, the caller reports no change,
                // so the body may be skipped and skipToGroupEnd runs instead.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AddTimeSettingsFragment addTimeSettingsFragment = this.fragment;
                    // Follows the system setting unless the args force the dark theme.
                    if (((AddTimeSettingsFragmentArgs) addTimeSettingsFragment.viewModel.getValue()).isDarkTheme) {
                        // Each branch opens a replace group with its own key. Only the else branch
                        // makes a composable call, so the distinct keys keep the slot table
                        // aligned when isDarkTheme flips between compositions.
                        composerImpl.startReplaceGroup(-1186877324);
                    } else {
                        composerImpl.startReplaceGroup(-38285915);
                        darkTheme = a0.u_2.n(composer);
                    }
                    composerImpl.endReplaceGroup();
                    // The inner content is a kind-1 instance over the same fragment. It is
                    // remembered under a fixed key, so recompositions do not build a new lambda
                    // each time.
                    TypographyProvider.Provide(null, null, darkTheme, ComposableLambdaKt.rememberComposableLambda(188909658, true, new AddTimeSettingsContent(addTimeSettingsFragment, 1), composer, 0), composer, 3072, 3);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) changedArg).intValue();
                composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    AddTimeSettingsFragment settingsFragment = this.fragment;
                    // The meditation type is read from the fragment's args on every executed
                    // composition, not cached here.
                    meditationType = ((AddTimeSettingsFragmentArgs) settingsFragment.viewModel.getValue()).meditationType;
                    boolean changed = composerImpl.changedInstance(settingsFragment);
                    Object onClose = composerImpl.rememberedValue();
                    // The close callback is rebuilt only when the fragment instance changed or
                    // nothing is remembered yet. Later recompositions therefore hand
                    // AuthorDomainMapper.Content the same object.
                    if (changed || onClose == Composer.Companion.getEmpty()) {
                        onClose = new DispatchingFunction0(12, settingsFragment);
                        composerImpl.updateRememberedValue(onClose);
                    }
                    AuthorDomainMapper.Content(meditationType, (Function0) onClose, null, null, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
