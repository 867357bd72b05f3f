/*
 * Packs the arguments of one composable call into a Function2 so the call can be run later with a
 * Composer. An int kind picks one of 22 branches in invoke, four Object slots hold that call's
 * arguments, and changed holds a flag value. Constructors fill kind and the slots; some fix kind
 * and some take it as an int. invoke casts each slot to the type its kind expects, calls the
 * target with the Composer and flags derived from changed, and returns Unit. The slot-to-argument
 * order differs per kind, so a constructor and the branch it feeds must agree.
 */
package app.composables;

import app.functions.ScrollTarget;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import app.compat.CompatItem;
import app.compat.CompatUtils;

import com.bumptech.glide.g_2;

import app.collector.Collector;

import app.favorites.FavoriteState;

import app.work2.EnumEntriesFactory;

import app.scope.ScopeUpdateScope;

import quavevia.WidgetPinnedViewItem;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.flow.FlowUtils;

import java.util.List;

import sleeptimer.settings.SleepTimerSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.flow3.Navigator;

import upnext.lander.events.UpNextLanderViewItem;

import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource;

import app.android.context.ViewHelper;

import app.ui.actions2.ActionButtons;

import player.interlude.PlayerInterludeViewItem;

import androidx.compose.ui.Modifier;

import app.composition.ComposableContent;
import app.overlayoptions.OverlayOptions;
import app.presentation.backgroundaudio.BackgroundAudioComposables;
import app.navigation2.NavigationComposables;
import app.ui.text.TextLabel;
import app.labels.ComposeFunctions;
import app.pinned.QuaveViaComposables;
import app.callbacks.ReminderComposablesKt;
import app.ui.screens2.ContentScreens;
import faq.ui.FaqComposables;
import app.callbacks3.CardListKt;
import app.caldelix.CaldeLixScreenKt;
import app.action2.ExploreScreens;
import app.sleeptimer.ui.SleepTimerSettingsUi;
import app.overlay.OverlayScreensKt;
import app.today.TodayComposables;
import app.chart4.ChartContentKt;
import app.chart4.ChartViewItem;
import app.collection.view.ViewEvent;
import app.collection.view.LoadState;
import app.playlist.model.PlaylistViewItem;
import app.backgroundaudio5.BackgroundAudioCategoryViewItem;
import app.faq.ui.FaqState;
import app.caldelix.Session;

public final class ComposableLambda implements Function2 {
    /**
     * Kinds 0 to 20 each have their own case. Any other value runs the default ChartSection
     * branch.
     */
    public final int kind;
    /**
     * The slots are untyped and each branch casts them. A non-null slot of the wrong type for its
     * kind therefore throws ClassCastException inside invoke, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Every branch feeds changed to ComposeHelpers.updateChangedFlags, and most set bit 0 first:
     * for example, changed 4 becomes 4 | 1 = 5.
     */
    public final int changed;

    /**
     * Fixes kind 11, the showOverlay branch, and stores the Uri, the two callbacks and the options
     * in the first to fourth slots.
     */
    public ComposableLambda(Uri first, Function0 second, Function0 third, OverlayOptions fourth, int flags, int changed) {
        this.kind = 11;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * obj is the Composer. obj2 must be an Integer: each branch casts it and calls getClass or
     * intValue, so null or a non-Integer throws, but its value is discarded.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Boolean bool = (Boolean) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.third;
                Function1 function1 = (Function1) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second slot is passed on without a cast, so g_2.f receives whatever object
                // the caller stored there.
                int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                g_2.f(bool, this.second, lifecycleOwner, function1, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                Function1 function1 = (Function1) this.fourth;
                BackgroundAudioCategoryViewItem categoryViewItem = (BackgroundAudioCategoryViewItem) this.second;
                List list = (List) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The argument order is first, fourth, second, third, so the Function1 kept in the
                // fourth slot is passed in second position.
                BackgroundAudioComposables.audioItemSelector(modifier, function1, categoryViewItem, list, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 function0 = (Function0) this.first;
                Modifier modifier = (Modifier) this.second;
                ScopeUpdateScope scopeUpdateScope = (ScopeUpdateScope) this.third;
                ComposableContent content = (ComposableContent) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // All four slots go to ActionContainer in slot order.
                FlowUtils.ActionContainer(function0, modifier, scopeUpdateScope, content, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                CompatItem compatItem = (CompatItem) this.first;
                ComposableContent content = (ComposableContent) this.second;
                FavoriteState favoriteState = (FavoriteState) this.third;
                ComposableContent content2 = (ComposableContent) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Slots pass in order; the two ComposableContent values in second and fourth are
                // distinct arguments and must not be swapped.
                NavigationComposables.NavigationEntry(compatItem, content, favoriteState, content2, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                TextLabel textLabel = (TextLabel) this.first;
                String str = (String) this.second;
                Function0 function0 = (Function0) this.third;
                String str2 = (String) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Slots pass in order. The intValue call here, like getClass in other branches,
                // only checks obj2.
                ComposeFunctions.LabeledAction(textLabel, str, function0, str2, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 function0 = (Function0) this.first;
                // For QuaveViaCard the fourth slot comes before the second, matching the
                // constructor that takes a Function1 as its second parameter.
                Function1 function1 = (Function1) this.fourth;
                // The two Function1 values are not interchangeable: the fourth slot is passed
                // second and the second slot is passed third.
                Function1 function12 = (Function1) this.second;
                WidgetPinnedViewItem pinnedViewItem = (WidgetPinnedViewItem) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                QuaveViaComposables.QuaveViaCard(function0, function1, function12, pinnedViewItem, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                List list = (List) this.first;
                Function1 function1 = (Function1) this.fourth;
                Function0 function0 = (Function0) this.second;
                Function1 function12 = (Function1) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This uses the same first, fourth, second, third order as kinds 5, 13 and 19. The
                // constructor that takes a Function1 as its second parameter stores it in the
                // fourth slot, so that constructor's parameter order matches this call.
                ReminderComposablesKt.RepeatDaysSection(list, function1, function0, function12, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier modifier = (Modifier) this.first;
                Function0 function0 = (Function0) this.second;
                String str = (String) this.third;
                ComposableContent content = (ComposableContent) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Slots pass to TodayButton in slot order.
                TodayComposables.TodayButton(modifier, function0, str, content, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Function1 function1 = (Function1) this.fourth;
                ViewEvent viewEvent = (ViewEvent) this.first;
                LoadState loadState = (LoadState) this.second;
                String str = (String) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The fourth slot goes first here, and the kind-8 constructor takes its parameters
                // in this same order.
                EnumEntriesFactory.CollectionContent(function1, viewEvent, loadState, str, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                PlaylistViewItem playlistViewItem = (PlaylistViewItem) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                Function0 function0 = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Slots pass to PlaylistRow in slot order.
                EnumEntriesFactory.PlaylistRow(playlistViewItem, str, str2, function0, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 function0 = (Function0) this.first;
                SleepTimerSettingsSource sleepTimerSettingsSource = (SleepTimerSettingsSource) this.second;
                SleepTimerSettingsViewModel viewModel = (SleepTimerSettingsViewModel) this.third;
                Navigator navigator = (Navigator) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Slots pass to the dialog in slot order, with the Navigator last.
                SleepTimerSettingsUi.sleepTimerSettingsDialog(function0, sleepTimerSettingsSource, viewModel, navigator, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Uri uri = (Uri) this.first;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                OverlayOptions overlayOptions = (OverlayOptions) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branches, this passes updateChangedFlags(1), and the raw
                // changed value goes as a separate final argument, so changed is not combined with
                // bit 0.
                OverlayScreensKt.showOverlay(uri, function0, function02, overlayOptions, composer, ComposeHelpers.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            }
            case 12: {
                Function1 function1 = (Function1) this.fourth;
                ComposableContent content = (ComposableContent) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // The second slot is passed before the first, and both go uncast. The kind-12
                // constructor takes them in that same order, so the call order matches the
                // constructor order.
                CardListKt.TwoWeightedRow(this.second, this.first, function1, content, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                Session session = (Session) this.first;
                Function1 function1 = (Function1) this.fourth;
                Collector collector = (Collector) this.second;
                String str = (String) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Order is first, fourth, second, third: the Function1 callback follows the
                // session.
                CaldeLixScreenKt.sessionRow(session, function1, collector, str, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Modifier modifier = (Modifier) this.first;
                Function0 function0 = (Function0) this.second;
                UpNextLanderViewItem upNextLanderViewItem = (UpNextLanderViewItem) this.third;
                Function1 function1 = (Function1) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Slots pass to ScreenContent in slot order.
                ExploreScreens.ScreenContent(modifier, function0, upNextLanderViewItem, function1, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                String str = (String) this.first;
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                String str2 = (String) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Slots pass to TitledButton in slot order: title, callback, modifier, then the
                // second string.
                ActionButtons.TitledButton(str, function0, modifier, str2, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                ComposableContent content = (ComposableContent) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here bit 0 is set on the result, not on the input: changed 4 gives
                // updateChangedFlags(4) | 1 rather than updateChangedFlags(5).
                int flags = ComposeHelpers.updateChangedFlags(this.changed) | 1;
                // The other three slots go to the stored content uncast, in slot order.
                content.invoke(this.second, this.third, this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 17: {
                Modifier modifier = (Modifier) this.first;
                Function0 function0 = (Function0) this.second;
                String str = (String) this.third;
                Function1 function1 = (Function1) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Slots pass to WebPageOverlay in slot order.
                CompatUtils.WebPageOverlay(modifier, function0, str, function1, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                ScrollTarget scrollTarget = (ScrollTarget) this.first;
                Integer num = (Integer) this.second;
                List list = (List) this.third;
                Function1 function1 = (Function1) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer slot may hold null and is passed on as it is.
                ContentScreens.scrollToMatch(scrollTarget, num, list, function1, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Function0 function0 = (Function0) this.first;
                Function1 function1 = (Function1) this.fourth;
                String str = (String) this.second;
                FaqState faqState = (FaqState) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Order is first, fourth, second, third, as in kinds 5, 6 and 13.
                FaqComposables.faqTopBar(function0, function1, str, faqState, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Modifier modifier = (Modifier) this.first;
                PlayerInterludeViewItem playerInterludeViewItem = (PlayerInterludeViewItem) this.second;
                Function1 function1 = (Function1) this.fourth;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Order is first, second, fourth, third, which matches the kind-20 constructor's
                // parameters.
                ViewHelper.ViewItemRow(modifier, playerInterludeViewItem, function1, function0, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Reached for any kind outside 0 to 20, so an unknown kind renders ChartSection as
            // long as the slots fit its casts.
            default: {
                Modifier modifier = (Modifier) this.first;
                ChartViewItem chartViewItem = (ChartViewItem) this.second;
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ChartContentKt.ChartSection(modifier, chartViewItem, function0, function02, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 3 and stores the arguments in slot order.
     */
    public ComposableLambda(CompatItem first, ComposableContent second, FavoriteState third, ComposableContent fourth, int changed) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * General constructor: the first int is changed and the last is kind. For example, (a, b, c,
     * d, 6, 10) gives kind 10 with changed 6. Slots are filled in parameter order.
     */
    public ComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    /**
     * Kind 12 only. The first parameter is stored in the second slot and the second parameter in
     * the first; case 12 reverses this by passing second before first.
     */
    public ComposableLambda(Object second, Object first, Function1 fourth, ComposableContent third, int changed) {
        this.kind = 12;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Stores the Function1 in the fourth slot and the next two objects in the second and third
     * slots. A caller therefore passes values in the order that kinds 5, 6, 13 and 19 hand them to
     * their targets. changed and kind come last, as in the general constructor.
     */
    public ComposableLambda(Object obj, Function1 function1, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.fourth = function1;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    /**
     * Kind 8. The parameter order follows CollectionContent's, with the callback stored in the
     * fourth slot.
     */
    public ComposableLambda(Function1 fourth, ViewEvent first, LoadState second, String third, int changed) {
        this.kind = 8;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Kind 20. The callback goes to the fourth slot and the Function0 to the third, which matches
     * ViewItemRow's order.
     */
    public ComposableLambda(Modifier first, PlayerInterludeViewItem second, Function1 fourth, Function0 third, int changed) {
        this.kind = 20;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }
}
