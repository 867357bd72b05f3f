/*
 * Packs the arguments for one of several composable screens or rows into a Function2, called with
 * a Composer and an Integer of changed flags. Each constructor stores a kind, two untyped objects
 * and a boolean. invoke switches on kind, casts content and payload to the types that target
 * expects, and calls it with the boolean as its flag. The stored objects must match the chosen
 * kind, since a mismatch fails with ClassCastException only when invoke runs.
 */
package app.compose.content;

import androidx.compose.runtime.internal.ComposableLambda;

import app.actions.ComposeLambda;

import app.animation.AnimatedVisibility;
import app.animation.EnterTransition;
import app.animation.ExitTransition;
import app.animation.TransitionSpec;

import app.auth3.SignInState;

import app.confirmationcode.NavigationEffectHandler;

import app.divider.HorizontalDivider;

import app.experiment.ExperimentScreens;

import app.factory.Factory3;


import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;

import app.notification.internal.ByteStrings;

import app.onboarding6.ExperimentViewModel;

import app.parcel.SafeParcelReader;

import app.playlist.PlaylistLanderDependencies;

import app.playlist.model.PlaylistViewItem;

import app.playlist3.SessionRowViewItem;

import app.reminder2.ReminderRepeatOptionViewItem;

import fenvevia.FenveViaViewItem;

import app.seriesrowui.FenveViaComposables;

import app.signin2.SignInComposables;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.tween.TweenSpecs;

import app.ui.compose5.ComposeUtils;

import app.work2.EnumEntriesFactory;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBlock implements Function2 {
    /**
     * Kinds 0, 1 and 7 are fixed by their own constructors. The two general constructors take kind
     * from their last int argument. Values without a case fall through to the experimentScreen
     * branch.
     */
    public final int kind;
    public final boolean flag;
    public final Object content;
    public final Object payload;

    /**
     * Sets kind 0 and ignores i. The Modifier goes to content and the Function0 to payload, which
     * is the order case 0 unpacks them.
     */
    public ComposeBlock(int i, Function0 function0, Modifier modifier2, boolean z) {
        this.kind = 0;
        this.flag = z;
        this.content = modifier2;
        this.payload = function0;
    }

    /**
     * Kind comes from i2, and i is ignored. This differs from the next constructor only in the
     * order of the object and boolean parameters.
     */
    public ComposeBlock(Object obj, boolean z, Object obj2, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.flag = z;
        this.payload = obj2;
    }

    public ComposeBlock(Object obj, Object obj2, boolean z, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.payload = obj2;
        this.flag = z;
    }

    public ComposeBlock(boolean z, String str, Factory3 factory3) {
        this.kind = 7;
        this.flag = z;
        this.content = str;
        this.payload = factory3;
    }

    /**
     * Sets kind 1 and ignores i. The Function0 is stored in payload and the Function1 in content,
     * the reverse of their order in the parameter list.
     */
    public ComposeBlock(Function0 function0, Function1 function1, boolean z, int i) {
        this.kind = 1;
        this.payload = function0;
        this.content = function1;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier2 = (Modifier) this.content;
                Function0 function0 = (Function0) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BackgroundColorMapper.render(ComposeHelpers.updateChangedFlags(1), composer, function0, modifier2, this.flag);
                return Unit.INSTANCE;
            case 1:
                ComposeUtils.healthConnectScreen((Function0) this.payload, (Function1) this.content, this.flag, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // Kinds 2, 5 and 6 pass 49 or 7 to updateChangedFlags, where most other branches
                // pass 1.
                EnumEntriesFactory.playlistRow((PlaylistViewItem) this.content, this.flag, (PlaylistLanderDependencies) this.payload, (Composer) obj, ComposeHelpers.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 3:
                FenveViaComposables.fenveVia((Function1) this.content, (FenveViaViewItem) this.payload, this.flag, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                HorizontalDivider.reminderRepeatOption((Function1) this.content, this.flag, (ReminderRepeatOptionViewItem) this.payload, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                com.bumptech.glide.e_2.e((Pair) this.content, this.flag, (Function0) this.payload, (Composer) obj, ComposeHelpers.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 6:
                SafeParcelReader.sessionRow((Function1) this.content, (SessionRowViewItem) this.payload, this.flag, (Composer) obj, ComposeHelpers.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 7:
                String str = (String) this.content;
                Factory3 factory3 = (Factory3) this.payload;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed flags are compared with 2. For flags 2, z is
                // false and i2 is 0, so shouldExecute may let the composer skip the body through
                // skipToGroupEnd. Any other pair, such as 0 or 3, makes z true.
                boolean z = (intValue & 3) != 2;
                int i2 = intValue & 1;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(z, i2)) {
                    ExitTransition exitTransition = TransitionSpec.exit(TweenSpecs.tween(0, 0, null, 7), 2);
                    EnterTransition enterTransition = TransitionSpec.enter(TweenSpecs.tween(0, 0, null, 7), 2);
                    // The content shown inside AnimatedVisibility is a remembered lambda built
                    // from the string and Factory3. flag controls visibility, with the enter and
                    // exit transitions built from tween specs.
                    ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1372437581, true, new ComposeLambda(21, str, factory3), composer2, 0);
                    AnimatedVisibility.animatedVisibility(this.flag, null, enterTransition, exitTransition, null, composableLambda, composer2, 1600512);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                SignInComposables.signInScreen((SignInState) this.content, (NavigationEffectHandler) this.payload, this.flag, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ExperimentScreens.experimentScreen((ExperimentViewModel) this.content, (ByteStrings) this.payload, this.flag, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
