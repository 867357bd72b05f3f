/*
 * Adapts a no-argument callback into a two-argument composable content lambda that takes a
 * Composer and an int of change flags and returns Unit. The kind chosen at construction picks one
 * of twenty-nine cases in invoke, and each case renders one button, link, dialog or screen that
 * receives the callback as its action. Some cases hand the callback, composer and fresh flags to a
 * composable that decides for itself whether to skip. The others first ask the composer whether to
 * run and call skipToGroupEnd otherwise. Kind 20 builds a second instance of kind 21 as the
 * content of another composable, so those two kinds work as a pair.
 */
package app.contentcards;

import app.actions.AgendaItemEntity;

import androidx.glance.appwidget.protobuf.a1_2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import app.layout.LayoutHelper;
import app.layout.PaddingValues;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.a0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.quasania.android.R;
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource;

import app.ui.actions2.ButtonsKt;
import app.ui.actions2.ComposeButtonsKt;
import app.ui.actions2.LinkText;
import app.ui.actions2.LinkVariant;

import app.ui.compose9.Preconditions;

import app.ui.text.Painter;

import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;

import app.action2.ExploreScreens;

import app.ui.series.PinnedListScreens;

import app.lambdas4.TopBarKt;

import app.ui5.AppUtils;

import app.sleeptimer.ui.SleepTimerSettingsUi;

import app.ui.lazy.TrendsComposablesKt;

import app.home.components.HomeComponents;

import app.playlist.picker.PlaylistSheetComposables;

import app.storage2.ActionButtons;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;

import app.share.ShareComposables;

import app.misc.MiscComposables;

import utils.ComposeUtils;

import app.runtime.ComposableLambdaKt;

import app.modifiers.ListFactory;

import androidx.compose.ui.Modifier;

// Composable content lambda; the kind selects which content is emitted for the wrapped callback.
public final class ComposeActionLambda implements Function2 {
    /**
     * The action handed to whichever composable the kind selects; invoke never calls it itself, it
     * only passes it on or wraps it in an AgendaItemEntity.
     */
    public final Function0 callback;
    /**
     * Read on every invoke to choose the case. Values 0 to 28 each have their own case, and any
     * other value, negatives included, falls to the default share button.
     */
    public final int kind;

    /**
     * The single-argument form fixes kind at 23, the branch that shows
     * PlaylistSheetComposables.PrimaryButton.
     */
    public ComposeActionLambda(Function0 callback) {
        this.kind = 23;
        this.callback = callback;
    }

    public ComposeActionLambda(int kind, Function0 function0) {
        this.kind = kind;
        this.callback = function0;
    }

    /**
     * The first int is discarded and only kind and the callback are stored, so this form behaves
     * exactly like the two-argument constructor.
     */
    public ComposeActionLambda(int ignored, int kind, Function0 function0) {
        this.kind = kind;
        this.callback = function0;
    }

    /**
     * obj must be a Composer and obj2 a Number holding the change flags, or the casts throw
     * ClassCastException. Every case returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // This is the sentinel that rememberedValue returns when nothing has been stored in the
        // current slot yet. Kinds 2 and 18 compare against it to decide whether the click handler
        // must be built.
        Object composeEmptyKey = Composer.Companion.getEmpty();
        Modifier.Companion modifier = Modifier.Companion;
        Function0 function0 = this.callback;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SortRenderer.Render(function0, composer, ComposeHelpers.updateChangedFlags(1));
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                Composer composerImpl2 = (Composer) composer2;
                // Under Compose's flag layout, (flags & 3) == 2 means the caller reports no
                // changed parameters, so the composer may skip this body. When it does,
                // skipToGroupEnd keeps the content emitted earlier instead of leaving the group
                // empty. The same check guards every non-forwarding case.
                if (composerImpl2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    // Kind 16 makes exactly the same call.
                    AppUtils.CloseButton(0, composer2, function0, null);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Number) obj2).intValue();
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    String footerText = f_2.a0(composer3, R.string.search_filter_no_results_footer);
                    // The visible footer comes from a string resource, while the link label list
                    // is built from the literal "Reset Filters".
                    List links = a0_2.c("Reset Filters");
                    // This is the remember pattern. An AgendaItemEntity wrapping the callback is
                    // created only on first composition or when changed reports a different
                    // callback; otherwise the stored instance is reused. LinkedText therefore sees
                    // the same handler object across recompositions, whereas dropping the check
                    // would hand it a new object on every pass.
                    boolean callbackChanged = composerImpl3.changed(function0);
                    Object onLinkClick = composerImpl3.rememberedValue();
                    if (callbackChanged || onLinkClick == composeEmptyKey) {
                        onLinkClick = new AgendaItemEntity(2, function0);
                        composerImpl3.updateRememberedValue(onLinkClick);
                    }
                    Preconditions.LinkedText(null, footerText, links, (Function1) onLinkClick, null, 0L, 0L, false, 0, false, composer3, 384, 1009);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                f_2.k(function0, composer4, ComposeHelpers.updateChangedFlags(1));
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 4:
                Composer composer5 = (Composer) obj;
                int flags5 = ((Number) obj2).intValue();
                Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    String loginText = f_2.a0(composer5, R.string.login);
                    // The "Log In" test tag on the modifier lets UI tests find this button, and
                    // the label is the localized login string.
                    ComposeButtonsKt.LeadingTrailingButton(ListFactory.testTag(modifier, "Log In"), loginText, this.callback, false, null, null, null, null, null, null, null, composer5, 0, 0, 2040);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int flags6 = ((Number) obj2).intValue();
                Composer composerImpl6 = (Composer) composer6;
                if (composerImpl6.shouldExecute((flags6 & 3) != 2, flags6 & 1)) {
                    // This is the same button as kind 26, except that the cancel label is fetched
                    // inline.
                    ActionButtons.AnnotatedActionButton(null, this.callback, null, f_2.a0(composer6, R.string.cancel), null, false, 0L, null, 0L, 0L, 0L, composer6, 0, 2037);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwarding case whose flags come from updateChangedFlags(1), as in kind 0.
                PinnedListScreens.PinnedListScaffold(function0, composer7, ComposeHelpers.updateChangedFlags(1));
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 7:
                Composer composer8 = (Composer) obj;
                int flags8 = ((Number) obj2).intValue();
                Composer composerImpl8 = (Composer) composer8;
                if (composerImpl8.shouldExecute((flags8 & 3) != 2, flags8 & 1)) {
                    // One resource is read twice, so the visible text and the description passed
                    // to LinkText are always equal.
                    String editText = f_2.a0(composer8, R.string.pinned_edit);
                    LinkVariant linkVariant = LinkVariant.Internal;
                    String editDescription = f_2.a0(composer8, R.string.pinned_edit);
                    // The "editWidgetPinnedButton" test tag identifies this link, and the Internal
                    // variant is chosen explicitly.
                    LinkText.LinkText(null, editText, this.callback, linkVariant, editDescription, "editWidgetPinnedButton", composer8, 199680, 1);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                ShareComposables.ShareContent(function0, composer9, ComposeHelpers.updateChangedFlags(1));
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            case 9:
                Composer composer10 = (Composer) obj;
                int flags10 = ((Number) obj2).intValue();
                Composer composerImpl10 = (Composer) composer10;
                if (composerImpl10.shouldExecute((flags10 & 3) != 2, flags10 & 1)) {
                    String manage = f_2.a0(composer10, R.string.widget_top_agenda_manage);
                    LinkVariant linkVariant2 = LinkVariant.Internal;
                    String manageDescription = f_2.a0(composer10, R.string.widget_top_agenda_manage);
                    // Built like kind 7 but with a different string and a null test tag, so tests
                    // cannot find this link by tag.
                    LinkText.LinkText(null, manage, this.callback, linkVariant2, manageDescription, null, composer10, 3072, 33);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                // This is the only forwarding case that passes 7 instead of 1 to
                // updateChangedFlags.
                e_2.b(function0, composer11, ComposeHelpers.updateChangedFlags(7));
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            case 11:
                Composer composer12 = (Composer) obj;
                int flags12 = ((Number) obj2).intValue();
                Composer composerImpl12 = (Composer) composer12;
                if (composerImpl12.shouldExecute((flags12 & 3) != 2, flags12 & 1)) {
                    // The dialog is always given the Player source here, whatever opened it.
                    SleepTimerSettingsSource sleepTimerSettingsSource = SleepTimerSettingsSource.Player;
                    SleepTimerSettingsUi.sleepTimerSettingsDialog(this.callback, sleepTimerSettingsSource, null, null, composer12, 48);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                Unit unit10 = Unit.INSTANCE;
                return unit10;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                TrendsComposablesKt.showEmptyState(function0, composer13, ComposeHelpers.updateChangedFlags(1));
                Unit unit11 = Unit.INSTANCE;
                return unit11;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                TrendsComposablesKt.showCustomizeFooter(function0, composer14, ComposeHelpers.updateChangedFlags(1));
                Unit unit12 = Unit.INSTANCE;
                return unit12;
            case 14:
                Composer composer15 = (Composer) obj;
                int flags15 = ((Number) obj2).intValue();
                Composer composerImpl15 = (Composer) composer15;
                if (composerImpl15.shouldExecute((flags15 & 3) != 2, flags15 & 1)) {
                    // The callback is the only argument supplied; the two nulls leave the other
                    // parameters to DismissableDialogHost.
                    HomeComponents.DismissableDialogHost(function0, null, null, composer15, 0);
                } else {
                    composerImpl15.skipToGroupEnd();
                }
                Unit unit13 = Unit.INSTANCE;
                return unit13;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                MiscComposables.Content(function0, composer16, ComposeHelpers.updateChangedFlags(1));
                Unit unit14 = Unit.INSTANCE;
                return unit14;
            case 16:
                Composer composer17 = (Composer) obj;
                int flags17 = ((Number) obj2).intValue();
                Composer composerImpl17 = (Composer) composer17;
                if (composerImpl17.shouldExecute((flags17 & 3) != 2, flags17 & 1)) {
                    // Identical to kind 1.
                    AppUtils.CloseButton(0, composer17, function0, null);
                } else {
                    composerImpl17.skipToGroupEnd();
                }
                Unit unit15 = Unit.INSTANCE;
                return unit15;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                Preconditions.ActionContent(function0, composer18, ComposeHelpers.updateChangedFlags(1));
                Unit unit16 = Unit.INSTANCE;
                return unit16;
            case 18:
                Composer composer19 = (Composer) obj;
                int flags19 = ((Number) obj2).intValue();
                Composer composerImpl19 = (Composer) composer19;
                if (composerImpl19.shouldExecute((flags19 & 3) != 2, flags19 & 1)) {
                    String emptyStateText = f_2.a0(composer19, R.string.up_next_lander_empty_state);
                    // Uses the same remember scheme as kind 2 but with the "Explore tab" label and
                    // an AgendaItemEntity of kind 20.
                    List exploreLinks = a0_2.c("Explore tab");
                    boolean exploreCallbackChanged = composerImpl19.changed(function0);
                    Object onExploreClick = composerImpl19.rememberedValue();
                    // The handler is rebuilt only when the callback changes or the slot is still
                    // empty, so LinkedText keeps one handler object between recompositions.
                    if (exploreCallbackChanged || onExploreClick == composeEmptyKey) {
                        onExploreClick = new AgendaItemEntity(20, function0);
                        composerImpl19.updateRememberedValue(onExploreClick);
                    }
                    Preconditions.LinkedText(null, emptyStateText, exploreLinks, (Function1) onExploreClick, null, 0L, 0L, false, 0, false, composer19, 384, 1009);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                Unit unit17 = Unit.INSTANCE;
                return unit17;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Number) obj2).intValue();
                ExploreScreens.ActionButton(function0, composer20, ComposeHelpers.updateChangedFlags(1));
                Unit unit18 = Unit.INSTANCE;
                return unit18;
            case 20:
                Composer composer21 = (Composer) obj;
                int flags21 = ((Number) obj2).intValue();
                Composer composerImpl21 = (Composer) composer21;
                if (composerImpl21.shouldExecute((flags21 & 3) != 2, flags21 & 1)) {
                    // consume reads the CustomDimensions currently provided through
                    // ShapeDefaults.defaultShapes. The bottom padding therefore follows whatever
                    // dimensions an enclosing provider sets.
                    float bottomPadding = ((CustomDimensions) composerImpl21.consume(ShapeDefaults.defaultShapes)).lg2Size;
                    // Only the bottom edge gets lg2Size; the three other sides are 0. The content
                    // slot is a new ComposeActionLambda of kind 21 sharing this callback and
                    // wrapped by composableLambda, so the more-sharing-options button is drawn
                    // inside this padded container.
                    a1_2.g(LayoutHelper.padding(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), ComposableLambdaKt.composableLambda(-2095671864, new ComposeActionLambda(21, function0), composerImpl21), composerImpl21, 48);
                } else {
                    composerImpl21.skipToGroupEnd();
                }
                Unit unit19 = Unit.INSTANCE;
                return unit19;
            case 21:
                Composer composer22 = (Composer) obj;
                int flags22 = ((Number) obj2).intValue();
                Composer composerImpl22 = (Composer) composer22;
                if (composerImpl22.shouldExecute((flags22 & 3) != 2, flags22 & 1)) {
                    String moreOptionsText = f_2.a0(composer22, R.string.share_sheet_more_sharing_options);
                    // The caret icon is passed as a Painter argument, and the
                    // "shareSheet.moreSharingOptions" tag marks the button for tests.
                    Painter painter = g_2.P(R.drawable.ic_caret_right, composer22, 6);
                    ComposeButtonsKt.LeadingTrailingButton(null, moreOptionsText, this.callback, false, null, null, painter, null, null, null, "shareSheet.moreSharingOptions", composer22, 0, 6, 953);
                } else {
                    composerImpl22.skipToGroupEnd();
                }
                Unit unit20 = Unit.INSTANCE;
                return unit20;
            case 22:
                Composer composer24 = (Composer) obj;
                int flags24 = ((Number) obj2).intValue();
                Composer composerImpl24 = (Composer) composer24;
                if (composerImpl24.shouldExecute((flags24 & 3) != 2, flags24 & 1)) {
                    CompositionLocal compositionLocal = ShapeDefaults.defaultShapes;
                    // Both values are read from the same composition local, so they change
                    // together when the provided CustomDimensions change.
                    float verticalPadding = ((CustomDimensions) composerImpl24.consume(compositionLocal)).sm3Size;
                    float horizontalPadding = ((CustomDimensions) composerImpl24.consume(compositionLocal)).mdSize;
                    // The PaddingValues arguments alternate horizontal and vertical. For example,
                    // mdSize 16 and sm3Size 8 give arguments 16, 8, 16, 8, so opposite sides
                    // always match.
                    TopBarKt.BackButton(null, this.callback, null, 0L, new PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), null, composerImpl24, 0, 45);
                } else {
                    composerImpl24.skipToGroupEnd();
                }
                Unit unit21 = Unit.INSTANCE;
                return unit21;
            case 23:
                Composer composer25 = (Composer) obj;
                int flags25 = ((Number) obj2).intValue();
                Composer composerImpl25 = (Composer) composer25;
                if (composerImpl25.shouldExecute((flags25 & 3) != 2, flags25 & 1)) {
                    // This case does its own skip check and then passes flags 0, unlike kind 24,
                    // which forwards updateChangedFlags(1) to the same PrimaryButton. Both reach
                    // one composable with different flag handling.
                    PlaylistSheetComposables.PrimaryButton(this.callback, composer25, 0);
                } else {
                    composerImpl25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer26 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwarding variant of kind 23: the callee decides whether to skip.
                PlaylistSheetComposables.PrimaryButton(function0, composer26, ComposeHelpers.updateChangedFlags(1));
                Unit unit22 = Unit.INSTANCE;
                return unit22;
            case 25:
                Composer composer27 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwarding case for the secondary button that pairs with kinds 23 and 24.
                PlaylistSheetComposables.SecondaryButton(function0, composer27, ComposeHelpers.updateChangedFlags(1));
                Unit unit23 = Unit.INSTANCE;
                return unit23;
            case 26:
                Composer composer28 = (Composer) obj;
                int flags28 = ((Number) obj2).intValue();
                Composer composerImpl28 = (Composer) composer28;
                if (composerImpl28.shouldExecute((flags28 & 3) != 2, flags28 & 1)) {
                    String cancelText = f_2.a0(composer28, R.string.cancel);
                    // Same button and label as kind 5.
                    ActionButtons.AnnotatedActionButton(null, this.callback, null, cancelText, null, false, 0L, null, 0L, 0L, 0L, composer28, 0, 2037);
                } else {
                    composerImpl28.skipToGroupEnd();
                }
                Unit unit24 = Unit.INSTANCE;
                return unit24;
            case 27:
                Composer composer29 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwarding case: NextButtonScreen gets the callback and flags from
                // updateChangedFlags(1).
                ComposeUtils.NextButtonScreen(function0, composer29, ComposeHelpers.updateChangedFlags(1));
                Unit unit25 = Unit.INSTANCE;
                return unit25;
            case 28:
                Composer composer30 = (Composer) obj;
                int flags30 = ((Number) obj2).intValue();
                Composer composerImpl30 = (Composer) composer30;
                if (composerImpl30.shouldExecute((flags30 & 3) != 2, flags30 & 1)) {
                    String shareText = f_2.a0(composer30, R.string.share);
                    // Uses the same share label and icon as the default case, which adds only a
                    // test tag on top.
                    Painter painter2 = g_2.P(R.drawable.ic_share, composer30, 6);
                    ButtonsKt.ButtonWithText(null, shareText, this.callback, painter2, false, null, false, null, null, null, null, composer30, 0, 0, 8177);
                } else {
                    composerImpl30.skipToGroupEnd();
                }
                Unit unit26 = Unit.INSTANCE;
                return unit26;
            default:
                // Reached by every kind outside 0 to 28, so a mistyped kind still renders a share
                // button rather than failing.
                Composer composer31 = (Composer) obj;
                int flags31 = ((Number) obj2).intValue();
                Composer composerImpl31 = (Composer) composer31;
                if (composerImpl31.shouldExecute((flags31 & 3) != 2, flags31 & 1)) {
                    // The "share.CaldeLix" test tag is the only thing that sets this branch
                    // apart from kind 28.
                    Modifier shareModifier = ListFactory.testTag(modifier, "share.CaldeLix");
                    String introShareText = f_2.a0(composer31, R.string.share);
                    Painter painter3 = g_2.P(R.drawable.ic_share, composer31, 6);
                    ButtonsKt.ButtonWithText(shareModifier, introShareText, this.callback, painter3, false, null, false, null, null, null, null, composer31, 0, 0, 8176);
                } else {
                    composerImpl31.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
