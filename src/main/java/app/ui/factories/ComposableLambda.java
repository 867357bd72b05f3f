/*
 * Re-invokes one of twenty-nine composable functions, chosen by kind, with three captured values
 * and captured flags. Four constructors place their arguments into arg0, arg1 and arg2 in
 * different orders, and the order must match what the chosen case reads. invoke casts each field
 * to the type its case needs, passes the given Composer plus flags run through
 * ComposeHelpers.updateChangedFlags, and returns Unit.INSTANCE from every branch. The changed
 * argument given to invoke is unboxed but its value is not used.
 */
package app.ui.factories;

import com.bumptech.glide.i_2;

import app.favorites.SnackBarData;
import app.favorites.SnackBarIcon;

import layout.Padding;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.store.StateSource;

import app.intro4.CaldeLixPartCompleteViewItem;
import app.interlude.NorvoNexViewItem;
import app.content4.ShareCard;
import app.home2.WidgetDailyCardInfoViewItem;
import app.emailpreferences.EmailPreferencesViewItem;
import app.pack.PackItem;
import app.pack.PackViewModel;
import app.textselection.model.GraphicsEvent;
import app.navigation9.FragmentHost;
import app.navigation6.NavHostConfig;
import app.navigation6.NavScreens;
import app.screenshot.ScreenshotRequest;
import app.search3.SearchViewItem;
import app.content7.SearchUi;
import app.content.ui.ContentScreensKt;
import app.zennelor.ZenneLorScreenKt;
import app.ui.lazy.TrendsComposablesKt;
import app.ui.helpers.UiUtils;
import app.ui.compose7.ComposeScreens;
import app.ui.compose7.BellSoundResolver;
import app.ui.compose9.ComposeUtils;
import app.home.components.HomeComponents;
import app.navigation.mapper.NavigationEventMapper;
import app.resources2.ResourceReader;
import app.presentation.packcatalog.WidgetIntroViewModel;
import app.card.ui.DailyCardComposables;
import app.lambdas2.ReflectionEntity;
import app.action2.ExploreScreens;
import buttons.ButtonComposables;
import listitems.ListItem;
import lists.ListComposer;
import ui.selection.PlaylistItemContent;
import runtime.state.HostContext;
import feed.items.QuoteViewItem;
import home.cards.MomentItem;
import app.gallevan.ui.GalleVanViewItem;
import todayui.SafeParcelReader;
import completecard.CompleteCardContent;
import setup.SetupViewModel;
import androidx.compose.ui.Modifier;
import app.teachers.chart.TeacherChartsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Captured values whose types depend on kind; a value of the wrong type throws
     * ClassCastException at its cast in invoke, while null passes the casts and reaches the
     * callee.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    // selects which composable is re-invoked
    public final int kind;
    /**
     * Captured changed bits; most cases OR in 1 before calling ComposeHelpers.updateChangedFlags,
     * so flags 6 goes in as 7.
     */
    public final int flags;

    /**
     * Fixes kind at 16, the TitledTextSection case, and stores the two strings and the content
     * lambda in order, with changed kept as flags.
     */
    public ComposableLambda(String arg0, String arg1, composable.ComposableLambda arg2, int changed) {
        this.kind = 16;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = changed;
    }

    /**
     * Stores the second parameter in arg2 and the Function1 in arg1. For kind 27, new
     * ComposableLambda(modifier, list, onTap, 0, 27) gives arg1 = onTap and arg2 = list, which is
     * what TeacherBubbleLayout reads; kinds 6, 7, 17 and the default branch also expect a
     * Function1 in arg1.
     */
    public ComposableLambda(Object arg0, Object arg1, Function1 arg2, int flags, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg2 = arg1;
        this.arg1 = arg2;
        this.flags = flags;
    }

    /**
     * Takes flags second and stores arg0, arg1 and arg2 in the order given, with no swap.
     */
    public ComposableLambda(Object arg0, int flags, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Takes the Function1 first but stores it in arg1 and the Padding in arg0, the layout that
     * kinds 0, 3 and 15 read.
     */
    public ComposableLambda(Function1 arg1, Padding arg0, Object arg2, int flags, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 to 27 each have their own case; any other value, such as 28 or -1, falls to the
        // default branch and calls MomentBentoBox.
        switch (this.kind) {
            case 0:
                // The changed value is cast and unboxed only as a check: a non-Number throws
                // ClassCastException, null throws NullPointerException, and the result is dropped
                // in every case.
                Composer $composer = (Composer) composer;
                ((Number) changed).intValue();
                // Kind 0 reads the Padding from arg0, the Function1 from arg1 and arg2 as
                // slots.SlotAdapter, and passes them to i_2.c with the Composer and updated flags.
                i_2.c((Padding) this.arg0, (Function1) this.arg1, (slots.SlotAdapter) this.arg2, $composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) composer;
                ((Number) changed).intValue();
                // Kind 1 passes the view item from arg0 and two Function0 callbacks from arg1 and
                // arg2.
                CompleteCardContent.CompleteCard((CaldeLixPartCompleteViewItem) this.arg0, (Function0) this.arg1, (Function0) this.arg2, $composer2, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) composer;
                ((Number) changed).intValue();
                TrendsComposablesKt.showToggleSheet((List) this.arg0, (Function2) this.arg1, (Function0) this.arg2, $composer3, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) composer;
                ((Number) changed).intValue();
                // Kind 3 passes arg1 before arg0, the same slots the fourth constructor fills when
                // it takes the Function1 first.
                SafeParcelReader.GalleVan((Function1) this.arg1, (Padding) this.arg0, (GalleVanViewItem) this.arg2, $composer4, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                // Kind 4 calls render on the ReflectionEntity in arg0, passing the Object[] from
                // arg2 ahead of the Function1 from arg1.
                Composer $composer5 = (Composer) composer;
                ((Number) changed).intValue();
                ((ReflectionEntity) this.arg0).render((Object[]) this.arg2, (Function1) this.arg1, $composer5, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Kinds 5 and 19 both take a Modifier in arg0 and a snackbar.SnackBarAction in arg2,
            // but kind 5 needs a SnackBarIcon in arg1 and kind 19 a SnackBarData.
            case 5:
                Composer $composer6 = (Composer) composer;
                ((Number) changed).intValue();
                ComposeUtils.SnackBarWithIcon((Modifier) this.arg0, (SnackBarIcon) this.arg1, (snackbar.SnackBarAction) this.arg2, $composer6, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer $composer7 = (Composer) composer;
                ((Number) changed).intValue();
                UiUtils.NorvoNexSection((NorvoNexViewItem) this.arg0, (Function1) this.arg1, (Function1) this.arg2, $composer7, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer $composer8 = (Composer) composer;
                ((Number) changed).intValue();
                // Kind 7 reads arg2 before arg1, so the ScreenshotRequest sits in arg2 and the
                // Function1 in arg1, as the second constructor stores them.
                ComposeScreens.PermissionGate((QuoteViewItem) this.arg0, (ScreenshotRequest) this.arg2, (Function1) this.arg1, $composer8, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer $composer9 = (Composer) composer;
                ((Number) changed).intValue();
                ExploreScreens.ScreenWithDefaults((Modifier) this.arg0, (Function0) this.arg1, (ListItem) this.arg2, $composer9, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer $composer10 = (Composer) composer;
                ((Number) changed).intValue();
                content.ContentComposables.ShareCardItem((Modifier) this.arg0, (ShareCard) this.arg1, (Function0) this.arg2, $composer10, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                // Kind 10 calls the lambda in arg0 with arg1 and arg2 uncast; here 1 is ORed after
                // updateChangedFlags rather than before, so with flags 6 the call gets
                // updateChangedFlags(6) | 1, whose bit 0 is set whatever the helper returns.
                Composer $composer11 = (Composer) composer;
                ((Number) changed).intValue();
                ((composable.ComposableLambda) this.arg0).call(this.arg1, this.arg2, $composer11, ComposeHelpers.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 11:
                Composer $composer12 = (Composer) composer;
                ((Number) changed).intValue();
                ContentScreensKt.ItemScreen((PackItem) this.arg0, (PackViewModel) this.arg1, (String) this.arg2, $composer12, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer $composer13 = (Composer) composer;
                ((Number) changed).intValue();
                NavScreens.navHost((Modifier) this.arg0, (NavHostConfig) this.arg1, (FragmentHost) this.arg2, $composer13, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer $composer14 = (Composer) composer;
                ((Number) changed).intValue();
                PlaylistItemContent.Content((GraphicsEvent) this.arg0, (HostContext) this.arg1, (Function0) this.arg2, $composer14, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer $composer15 = (Composer) composer;
                ((Number) changed).intValue();
                DailyCardComposables.heroCard((Modifier) this.arg0, (Function0) this.arg1, (WidgetDailyCardInfoViewItem) this.arg2, $composer15, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 15:
                Composer $composer16 = (Composer) composer;
                ((Number) changed).intValue();
                // Kind 15 reads the same layout as kind 3: the Function1 in arg1, the Padding in
                // arg0 and the view item in arg2.
                notifications.ComposeUtils.NotificationSettingsContent((Function1) this.arg1, (Padding) this.arg0, (EmailPreferencesViewItem) this.arg2, $composer16, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 16:
                Composer $composer17 = (Composer) composer;
                ((Number) changed).intValue();
                // Kind 16 is the branch that the first constructor selects.
                UiUtils.TitledTextSection((String) this.arg0, (String) this.arg1, (composable.ComposableLambda) this.arg2, $composer17, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 17:
                Composer $composer18 = (Composer) composer;
                ((Number) changed).intValue();
                ComposeUtils.showItemOptionsMenu((Modifier) this.arg0, (Function1) this.arg1, (List) this.arg2, $composer18, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 18:
                // Kind 18 calls Item on the ListComposer in arg0, passing arg1 without a cast and
                // arg2 as the content lambda.
                Composer $composer19 = (Composer) composer;
                ((Number) changed).intValue();
                ((ListComposer) this.arg0).Item(this.arg1, (composable.ComposableLambda) this.arg2, $composer19, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 19:
                Composer $composer20 = (Composer) composer;
                ((Number) changed).intValue();
                HomeComponents.CustomSnackBar((Modifier) this.arg0, (SnackBarData) this.arg1, (snackbar.SnackBarAction) this.arg2, $composer20, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 20:
                Composer $composer21 = (Composer) composer;
                ((Number) changed).intValue();
                content.ContentComposables.StateContent((Modifier) this.arg0, (StateSource) this.arg1, (composable.ComposableLambda) this.arg2, $composer21, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 21:
                Composer $composer22 = (Composer) composer;
                ((Number) changed).intValue();
                // Kind 21 passes the updated flags and the Composer first, then the String,
                // Function0 and content lambda from arg0, arg1 and arg2.
                ButtonComposables.ButtonWithContent(ComposeHelpers.updateChangedFlags(this.flags | 1), $composer22, (String) this.arg0, (Function0) this.arg1, (composable.ComposableLambda) this.arg2);
                return Unit.INSTANCE;
            // Kinds 22 and 23 both call into SearchUi but expect different types in arg0 and arg2,
            // so the stored kind must match the stored values.
            case 22:
                Composer $composer23 = (Composer) composer;
                ((Number) changed).intValue();
                SearchUi.searchBarWithQuery((Function0) this.arg0, (Function1) this.arg1, (Function0) this.arg2, $composer23, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 23:
                Composer $composer24 = (Composer) composer;
                ((Number) changed).intValue();
                SearchUi.searchItemRow((Function2) this.arg0, (Function1) this.arg1, (SearchViewItem) this.arg2, $composer24, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Kinds 24 and 25 both read a NavigationEventMapper from arg2; they differ in the view
            // model type in arg1 and in what arg0 holds.
            case 24:
                Composer $composer25 = (Composer) composer;
                ((Number) changed).intValue();
                ZenneLorScreenKt.DayScreen((WidgetIntroViewModel) this.arg0, (ResourceReader) this.arg1, (NavigationEventMapper) this.arg2, $composer25, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 25:
                Composer $composer26 = (Composer) composer;
                ((Number) changed).intValue();
                BellSoundResolver.SetupScreen((Modifier) this.arg0, (SetupViewModel) this.arg1, (NavigationEventMapper) this.arg2, $composer26, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 26:
                Composer $composer27 = (Composer) composer;
                ((Number) changed).intValue();
                TeacherChartsKt.ChartLabels((String) this.arg0, (String) this.arg1, (Function0) this.arg2, $composer27, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 27:
                Composer $composer28 = (Composer) composer;
                ((Number) changed).intValue();
                // Kind 27 reads arg2 before arg1; the second constructor puts the list in arg2 for
                // this.
                TeacherChartsKt.TeacherBubbleLayout((Modifier) this.arg0, (ArrayList) this.arg2, (Function1) this.arg1, $composer28, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Reached for kind 28 and any other value outside 0 to 27.
            default:
                Composer $composer29 = (Composer) composer;
                ((Number) changed).intValue();
                // Reads arg2 as the MomentItem before arg1 as the Function1.
                ComposeScreens.MomentBentoBox((Modifier) this.arg0, (MomentItem) this.arg2, (Function1) this.arg1, $composer29, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
