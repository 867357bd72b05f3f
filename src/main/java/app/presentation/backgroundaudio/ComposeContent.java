/*
 * Packs one of several composable screen calls into a function that takes a Composer and an
 * Integer of changed flags, chosen by kind. Each constructor sets kind and stores its arguments in
 * the six shared slots arg1 to arg6. invoke reads the slots back, casts them to the types that
 * kind expects, and passes them with the composer to one screen function before returning Unit.
 * Slot order often differs from parameter order, so a constructor and its branch in invoke must be
 * changed together.
 */
package app.presentation.backgroundaudio;

import app.action2.ExploreScreens;
import app.codec.CountdownViewModel;
import app.ixretor.IxreTorViewItem;
import app.confirmationcode.ConfirmationCodeViewItem;
import app.garrafen.editteacher.GarraFenEditTeachersViewItem;
import app.callbacks.ReminderComposablesKt;
import app.flow.AnchorSelector;
import app.flow.FlowComposables;
import app.flow.FlowItem;
import app.flow3.Navigator;
import app.renvato.CaldeLixLanderViewModel;
import app.navigation9.FragmentHost;
import app.navigation9.RouteNavigator;
import app.overlay.OverlayScreensKt;
import app.solterex.SolteRexViewModel;
import app.pack.NavigationEventHandler;
import app.profile.ProfileEventNavigator;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.ui.compose5.ComposeUtils;
import app.ui.motion.ThumbnailHeader;
import app.dispatch.SwitchingLambda;

import androidx.glance.appwidget.protobuf.a1_2;

import backgroundaudio2.BackgroundAudioUiState;

import overlaymodel.OverlayState;

import insets.Insets;

import executors.FlowableConverter;

import recomposition.ScopeUpdateScope;

import packscreen.ParcelWriter;

import org.quasania.presentation.analytics.NavigationSource;
import org.quasania.presentation.common.models.reminders.ReminderViewItem;

import androidx.compose.runtime.internal.ComposableLambda;

import routing.NavigationHelpers;

import scope.ContentScope;

import navstate.ResolveHelper;

import upnext.lander.events.UpNextLanderViewItem;

import upnextui.UpNextLanderScreens;

import factory.Factory3;

import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.net.Uri;

import screens.ComposeFunctions;

public final class ComposeContent implements Function2 {

    /**
     * Picks the branch of invoke. Kinds 0 to 11 each have their own case, and any other value,
     * negative or larger, runs the default explore branch.
     */
    public final int kind;
    /**
     * arg1 to arg6 are untyped, and their meaning depends on kind. A value of the wrong type is
     * accepted here and only throws ClassCastException when invoke casts it.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;

    /**
     * General constructor for kinds without a dedicated one, such as 0, 9, 11 and the default. The
     * caller must put each value in the slot that kind's case reads, and the int before kind is
     * not stored.
     */
    public ComposeContent(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int unused, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    /**
     * Same as the general constructor, but arg1 and arg4 are typed as Function0. This fits kinds
     * that read those slots as actions, such as 3, 7 and 8, while arg2 and arg3 are filled first
     * in the parameter list.
     */
    public ComposeContent(Object arg2, Object arg3, Function0 arg1, Function0 arg4, Object arg5, Object arg6, int unused, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    /**
     * Builds kind 1. contentScope and changed are not stored, and invoke passes null in the
     * argument position after the modifier instead.
     */
    public ComposeContent(SwitchingLambda switchingLambda, Modifier fillMaxSize, ContentScope contentScope, Insets contentPadding, FlowItem content, ScopeUpdateScope scopeUpdateScope, ComposableLambda horizontalTouchPadding, int changed) {
        this.kind = 1;
        this.arg1 = switchingLambda;
        this.arg2 = fillMaxSize;
        this.arg3 = contentPadding;
        this.arg4 = content;
        this.arg5 = scopeUpdateScope;
        this.arg6 = horizontalTouchPadding;
    }

    /**
     * Builds kind 2. reducer goes to arg2 and modifier to arg3, the reverse of their parameter
     * order, which is where case 2 reads them; the trailing int is not stored.
     */
    public ComposeContent(AnchorSelector content, Modifier modifier, Set flows, Function1 reducer, Factory3 environment, ComposableLambda footer, int i2) {
        this.kind = 2;
        this.arg1 = content;
        this.arg3 = modifier;
        this.arg4 = flows;
        this.arg2 = reducer;
        this.arg5 = environment;
        this.arg6 = footer;
    }

    /**
     * Builds kind 4. The State object itself is kept in arg6 and only read inside invoke, so each
     * composition sees the value the state holds at that moment.
     */
    public ComposeContent(Function1 valueListener, Function0 firstAction, Function0 secondAction, Function0 thirdAction, ConfirmationCodeViewItem viewItem, State flagState) {
        this.kind = 4;
        this.arg2 = valueListener;
        this.arg1 = firstAction;
        this.arg3 = secondAction;
        this.arg4 = thirdAction;
        this.arg5 = viewItem;
        this.arg6 = flagState;
    }
    /**
     * Builds kind 6. The view item goes to arg4 and navigateToAllBooks to arg1, matching the slots
     * case 6 reads; the trailing int is not stored.
     */
    public ComposeContent(final GarraFenEditTeachersViewItem arg4, final Function1 onCancel, final Function1 onDone, final Function0 navigateToAllBooks, final Function0 navigateToTeacherDetail, final Function0 back, final int n2) {
        this.kind = 6;
        this.arg4 = arg4;
        this.arg2 = onCancel;
        this.arg3 = onDone;
        this.arg1 = navigateToAllBooks;
        this.arg5 = navigateToTeacherDetail;
        this.arg6 = back;
    }
    /**
     * Builds kind 5, one of the two kinds (with 4) whose branch reads the changed flags and may
     * skip rendering.
     */
    public ComposeContent(final ReminderViewItem arg4, final Function2 arg5, final Function0 arg1, final Function0 arg6, final Function1 arg2, final Function1 arg3) {
        this.kind = 5;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg1 = arg1;
        this.arg6 = arg6;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Builds kind 10 with the modifier in arg4 and the view item in arg6. The two actions sit in
     * arg1 and arg5, and the trailing int is not stored.
     */
    public ComposeContent(final Modifier modifier2, final Function0 arg1, final Function0 arg5, final Function1 onSeeAllUpdateAnswers, final Function1 onClickToToday, final UpNextLanderViewItem upNextLanderViewItem, final int n2) {
        this.kind = 10;
        this.arg4 = modifier2;
        this.arg1 = arg1;
        this.arg5 = arg5;
        this.arg2 = onSeeAllUpdateAnswers;
        this.arg3 = onClickToToday;
        this.arg6 = upNextLanderViewItem;
    }

    /**
     * Copies the slots into locals and dispatches on kind. Most branches only check that
     * changedValue is a non-null Integer and then pass a fixed constant through
     * ComposeHelpers.updateChangedFlags instead of the caller's flags. Only kinds 4 and 5 use the
     * incoming flags to decide whether to render.
     */
    @Override
    public final Object invoke( Object composerValue, Object changedValue ) {
        int i2 = kind;
        final Object arg1 = this.arg1;
        final Object arg2 = this.arg2;
        final Object arg3 = this.arg3;
        final Object arg4 = this.arg4;
        final Object arg5 = this.arg5;
        final Object arg6 = this.arg6;
        switch ( i2 ) {
            default: {
                // Reached for any kind outside 0 to 11. arg1 to arg3 must be Strings, so slots
                // filled for another kind fail at these casts.
                String first = (String) arg1;
                final String second = (String) arg2;
                final String third = (String) arg3;
                final NavigationSource navigationSource = (NavigationSource) arg4;
                final CaldeLixLanderViewModel caldeLixLanderViewModel = (CaldeLixLanderViewModel) arg5;
                final NavigationEventHandler navigationEventHandler = (NavigationEventHandler) arg6;
                Composer composer = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                // The unnumbered line before this throws NullPointerException for a null
                // changedValue and ClassCastException for a non-Integer. Its result is discarded,
                // and the constant 1 is passed through updateChangedFlags in its place.
                ExploreScreens.ExploreContent( first, second, third, navigationSource, caldeLixLanderViewModel, navigationEventHandler, composer, ComposeHelpers.updateChangedFlags( 1 ) );
                return Unit.INSTANCE;
            }
            case 11: {
                Modifier fillMaxWidth = (Modifier) arg1;
                final String value = (String) arg2;
                final String value2 = (String) arg3;
                final String value3 = (String) arg4;
                final String value4 = (String) arg5;
                final String value5 = (String) arg6;
                Composer composer2 = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                // The modifier and five strings from arg1 to arg6 go to MediaHeader in slot order,
                // with its own flag constant passed through unchanged rather than 1.
                ThumbnailHeader.MediaHeader( (Modifier) fillMaxWidth, (String) value, (String) value2, (String) value3, (String) value4, (String) value5, composer2, ComposeHelpers.updateChangedFlags( 221185 ) );
                return Unit.INSTANCE;
            }
            case 10: {
                Modifier modifier2 = (Modifier) arg4;
                final Function0 firstAction = (Function0) arg1;
                // The two actions come from arg1 and arg5, not from neighbouring slots, matching
                // where the kind 10 constructor puts them.
                final Function0 secondAction = (Function0) arg5;
                Function1 firstListener = (Function1) arg2;
                Function1 secondListener = (Function1) arg3;
                UpNextLanderViewItem upNextLanderViewItem = (UpNextLanderViewItem) arg6;
                Composer composer3 = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                UpNextLanderScreens.UpNextLanderContent( modifier2, firstAction, secondAction, firstListener, secondListener, upNextLanderViewItem, composer3, ComposeHelpers.updateChangedFlags( 1 ) );
                return Unit.INSTANCE;
            }
            case 9: {
                String first = (String) arg1;
                final String second = (String) arg2;
                final NavigationSource navigationSource = (NavigationSource) arg3;
                SolteRexViewModel solteRexViewModel = (SolteRexViewModel) arg4;
                ProfileEventNavigator profileEventNavigator = (ProfileEventNavigator) arg5;
                FragmentHost fragmentHost = (FragmentHost) arg6;
                Composer composer = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                // Same shape as the default branch's leading strings and NavigationSource, but
                // with only two strings, and the view model, navigator and host taken from arg4 to
                // arg6.
                ParcelWriter.writeScreen( first, second, navigationSource, solteRexViewModel, profileEventNavigator, fragmentHost, composer, ComposeHelpers.updateChangedFlags( 1 ) );
                return Unit.INSTANCE;
            }
            case 8: {
                CountdownViewModel countdownViewModel = (CountdownViewModel) arg2;
                final Uri uri = (Uri) arg3;
                final Function0 firstAction = (Function0) arg1;
                final Function0 secondAction = (Function0) arg4;
                // The view model and Uri sit in arg2 and arg3, while the two actions occupy arg1
                // and arg4, the slots the Function0-typed constructor fills.
                Navigator navigator = (Navigator) arg5;
                OverlayState overlayState = (OverlayState) arg6;
                Composer composer = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                OverlayScreensKt.overlayRoute( countdownViewModel, uri, firstAction, secondAction, navigator, overlayState, composer, ComposeHelpers.updateChangedFlags( 1 ) );
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 firstAction = (Function0) arg1;
                final Function0 secondAction = (Function0) arg2;
                final Function0 thirdAction = (Function0) arg3;
                final Function0 fourthAction = (Function0) arg4;
                final Function2 reminderCallback = (Function2) arg5;
                // The four actions come from arg1 to arg4 in order, followed by the callback in
                // arg5 and the view item in arg6.
                final ReminderViewItem reminderViewItem = (ReminderViewItem) arg6;
                Composer composer = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                FlowableConverter.reminderSheet( firstAction, secondAction, thirdAction, fourthAction, reminderCallback, reminderViewItem, composer, ComposeHelpers.updateChangedFlags( 1 ) );
                return Unit.INSTANCE;
            }
            case 6: {
                GarraFenEditTeachersViewItem viewItem = (GarraFenEditTeachersViewItem) arg4;
                final Function1 onCancel = (Function1) arg2;
                final Function1 onDone = (Function1) arg3;
                final Function0 navigateToAllBooks = (Function0) arg1;
                final Function0 navigateToTeacherDetail = (Function0) arg5;
                // The argument order to editTeachers follows what the kind 6 constructor received,
                // not the slot numbers: arg4, arg2, arg3, arg1, arg5, arg6.
                final Function0 back = (Function0) arg6;
                Composer composer = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                ComposeFunctions.editTeachers( viewItem, onCancel, onDone, navigateToAllBooks, navigateToTeacherDetail, back, composer, ComposeHelpers.updateChangedFlags( 1 ) );
                return Unit.INSTANCE;
            }
            case 5: {
                final ReminderViewItem reminderViewItem = (ReminderViewItem) arg4;
                final Function2 reminderCallback = (Function2) arg5;
                final Function0 firstAction = (Function0) arg1;
                final Function0 secondAction = (Function0) arg6;
                Function1 firstListener = (Function1) arg2;
                Function1 secondListener = (Function1) arg3;
                Composer composer = (Composer) composerValue;
                final int changed = ( (Integer) changedValue ).intValue();
                // Worked values: changed = 2 gives 2 & 3 = 2, so shouldRender is false and
                // forceFlag is 0. changed = 3 gives 3, so shouldRender is true and forceFlag is 1.
                // changed = 0 gives shouldRender true and forceFlag 0.
                boolean shouldRender = ( changed & 3 ) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = ( Composer ) composer;
                // render only when the changed flags require it, otherwise skip the group
                if ( composerImpl.shouldExecute(shouldRender, forceFlag) ) {
                    // An empty RouteNavigator array is resolved against the composer on every
                    // rendering pass. The nav host then receives 0 as its flags, with the first
                    // action from arg1 and the second from arg6.
                    ReminderComposablesKt.ReminderNavHost( reminderViewItem, ResolveHelper.resolve( new RouteNavigator[0], composer ), reminderCallback, firstAction, secondAction, firstListener, secondListener, composer, 0 );
                } else {
                    // When the body is not run, skipToGroupEnd moves the composer past this group
                    // so its slot table stays in step with the skipped content.
                    composerImpl.skipToGroupEnd( );
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Function1 valueListener = (Function1) arg2;
                final Function0 firstAction = (Function0) arg1;
                final Function0 secondAction = (Function0) arg3;
                final Function0 thirdAction = (Function0) arg4;
                ConfirmationCodeViewItem viewItem = (ConfirmationCodeViewItem) arg5;
                State flagState = (State) arg6;
                Composer composer = (Composer) composerValue;
                final int changed = ( (Integer) changedValue ).intValue();
                boolean shouldRender = ( changed & 3 ) != 2;
                final int forceFlag = changed & 1;
                final Composer composerImpl = (Composer) composer;
                // render only when the changed flags require it, otherwise skip the group
                if ( composerImpl.shouldExecute(shouldRender, forceFlag) ) {
                    // flagState.getValue() is read only on a rendering pass, and the cast throws
                    // if the state holds something other than a Boolean. The call gets 0 as flags
                    // rather than the incoming value.
                    a1_2.k( valueListener, firstAction, secondAction, thirdAction, viewItem, (Boolean) flagState.getValue(), composer, 0 );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Function1 firstListener = (Function1) arg2;
                final Function1 secondListener = (Function1) arg3;
                final Function0 firstAction = (Function0) arg1;
                final Function0 secondAction = (Function0) arg4;
                final Function0 thirdAction = (Function0) arg5;
                IxreTorViewItem viewItem = (IxreTorViewItem) arg6;
                Composer composer = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                // The two listeners come from arg2 and arg3 and the three actions from arg1, arg4
                // and arg5. They are reordered here into listeners first, then actions.
                ComposeUtils.ixreTorScreen( firstListener, secondListener, firstAction, secondAction, thirdAction, viewItem, composer, ComposeHelpers.updateChangedFlags( 1 ) );
                return Unit.INSTANCE;
            }
            case 2: {
                AnchorSelector anchorSelector = (AnchorSelector) arg1;
                Modifier modifier = (Modifier) arg3;
                Set flows = (Set) arg4;
                Function1 reducer = (Function1) arg2;
                Factory3 environment = (Factory3) arg5;
                ComposableLambda footer = (ComposableLambda) arg6;
                Composer composer = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                // FlowComposables.render receives the anchor selector, modifier, flow set,
                // reducer, factory and footer in that order, with its own fixed flag constant.
                FlowComposables.render( anchorSelector, modifier, flows, reducer, environment, footer, composer, ComposeHelpers.updateChangedFlags( 224257 ) );
                return Unit.INSTANCE;
            }
            case 1: {
                final SwitchingLambda switchingLambda = (SwitchingLambda) arg1;
                final Modifier modifier = (Modifier) arg2;
                final Insets contentPadding = (Insets) arg3;
                final FlowItem flowItem = (FlowItem) arg4;
                final ScopeUpdateScope scopeUpdateScope = (ScopeUpdateScope) arg5;
                final ComposableLambda composableLambda = (ComposableLambda) arg6;
                final Composer composer = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                // null fills the third argument of navigateTo, where the constructor's unstored
                // ContentScope would otherwise fit, and a fixed flag constant is passed.
                NavigationHelpers.navigateTo( switchingLambda, modifier, null, contentPadding, flowItem, scopeUpdateScope, composableLambda, composer, ComposeHelpers.updateChangedFlags( 805306369 ) );
                return Unit.INSTANCE;
            }
            case 0: {
                Function0 onBack = (Function0) arg1;
                Function1 firstListener = (Function1) arg2;
                Function1 secondListener = (Function1) arg3;
                Function1 thirdListener = (Function1) arg4;
                Function1 fourthListener = (Function1) arg5;
                BackgroundAudioUiState uiState = (BackgroundAudioUiState) arg6;
                Composer composer = (Composer) composerValue;
                ( (Integer) changedValue ).getClass();
                // The back action and four listeners come from arg1 to arg5 in order, and the UI
                // state from arg6.
                BackgroundAudioComposables.SettingsContent( onBack, firstListener, secondListener, thirdListener, fourthListener, uiState, composer, ComposeHelpers.updateChangedFlags( 1 ) );
                return Unit.INSTANCE;
            }
        }
    }

}
