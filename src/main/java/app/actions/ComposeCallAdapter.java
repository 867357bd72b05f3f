/*
 * Packages one composable call for later as a Function2: a constructor stores a case number, up to
 * three arguments and an int of change flags, and invoke(composer, changed) casts the stored
 * arguments back to the types that case needs and calls the matching composable with the given
 * Composer. Some constructors fix the case number themselves and one takes it as its last
 * parameter. All fields are final, so an instance always repeats the same call. In most cases the
 * stored flags get bit 0 set and go through ComposeHelpers.updateChangedFlags; cases 3, 10 and 25
 * instead pass the stored int as an ordinary argument and build the flags from a constant.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.glance.appwidget.protobuf.a1_2;
import androidx.lifecycle.w_2;

import app.ui5.AppUtils;
import backgroundaudio2.BackgroundAudioPreferencesViewItem;
import app.presentation.backgroundaudio.BackgroundAudioComposables;
import app.ui.compose4.CarouselItem;
import app.ui.checkbox.CheckboxKt;
import chips.DefaultChipColors;
import app.ui.SelectableChip;
import app.composables.LifecycleOwnerHolder;

import contexthelper.ContextHelper;
import contextstate.ContextHelperState;
import app.garrafen.GarraFenSettingsViewItem;
import downloads.ItemDownloadState;
import favoriteheader.FavoriteHeader;
import favorites.FavoriteListItem;
import favorites.FavoriteSection;
import favorites.FavoritesScreens;
import favorites.ScreenDefinition;
import history.NavigationEntryState;
import app.navigation3.PlaybackHistoryViewModel;
import app.caldelix.postplay.CaldeLixDayPostPlayViewItem;
import introcourseui.CaldeLixDayPostPlayViewItemHost;
import itemscreens.ItemEntry;
import app.callbacks3.ItemScreens;
import home.cards.QuoteItem;
import home.cards.ReflectionItem;
import home.cards.SleepItem;
import home.cards.TimerItem;
import app.callbacks3.CallbackTarget;
import lambdas.LambdaHolder;
import lambdas.LambdaHolder2;
import layoutconfig.LayoutConfig;
import layoutconfig.SettingsItem;
import library.LibraryFeatureHandler;
import app.mylibrary.MyLibrarySeriesViewItem;
import app.mylibrary.ui.MyLibraryViewKt;
import app.navigation.mapper.NavigationEventMapper;
import navhelpers.NavigationHelpers;
import navigation.NavigationScreens;
import navmapper.NavigationEventMapperHost;
import packs.PackInteractorHost;
import ui.params.ParamsHolder;
import playbackspeed.PlaybackSpeedViewItem;
import playbackspeed.PlaybackSpeedViewItemHost;
import playermode.PlayerModeState;
import app.activity2.PurchaseStatus;
import app.reminder2.ReminderDaysViewItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import texts.ComposeFunctions;
import androidx.compose.ui.Modifier;
import ui.ModifierState;
import app.task2.UiHelpers;
import widgets.ComposeFunctionsHolder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An instance may be invoked any number of times; each call casts and forwards the same stored
 * objects, and nothing changes between calls.
 */
public final class ComposeCallAdapter implements Function2 {
    /**
     * Values 0 to 28 have their own branch in invoke; any other value, negative ones included,
     * falls to the default branch, which renders ItemScreens.itemScreen.
     */
    public final int caseId;
    /**
     * Its expected type depends on caseId, for example a ScreenDefinition in case 11, chip colors
     * in case 4 and a Modifier in cases 3, 5 and 10.
     */
    public final Object firstArg;
    /**
     * Cast to the type that caseId's branch expects, except in cases 25 and 26, which pass it on
     * as a plain Object.
     */
    public final Object secondArg;
    /**
     * Every case but 25 casts it, so a value of the wrong type is not caught at construction and
     * only fails with ClassCastException when invoke runs.
     */
    public final Object thirdArg;
    /**
     * Most branches set bit 0 and pass the result through updateChangedFlags; cases 3, 10 and 25
     * hand this value over unchanged as a separate parameter of the target.
     */
    public final int changedFlags;

    /**
     * Fixes caseId to 11, so invoke renders NavigationScreens.screen with this definition, state
     * and content.
     */
    public ComposeCallAdapter(ScreenDefinition screenDefinition, MutableState mutableState, ComposableLambda composableLambda, int n) {
        this.caseId = 11;
        this.firstArg = screenDefinition;
        this.secondArg = mutableState;
        this.thirdArg = composableLambda;
        this.changedFlags = n;
    }

    /**
     * The first parameter must be a Composer; the flags for the call are rebuilt from changedFlags
     * on each call rather than taken from the second parameter.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Each branch casts the three fields to its target's parameter types in the target's own
        // order, which differs between cases: case 3 keeps the modifier first while case 4 keeps
        // the chip colors first.
        switch (this.caseId) {
            case 0: {
                DurationOptionsState state = (DurationOptionsState) this.firstArg;
                ModifierState modifierState = (ModifierState) this.secondArg;
                ComposableLambda content = (ComposableLambda) this.thirdArg;
                Composer composer = (Composer) composerArg;
                // Worked example for the usual pattern: changedFlags 6 gives 6 | 1 = 7 before
                // updateChangedFlags, and changedFlags 7 stays 7, so the bit is set whether or not
                // the caller already set it.
                a1_2.o(state, modifierState, content, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                w_2 owner = (w_2) this.firstArg;
                LifecycleOwnerHolder holder = (LifecycleOwnerHolder) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                Composer composer = (Composer) composerArg;
                com.bumptech.glide.g_2.g(owner, holder, callback, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 first = (Function1) this.firstArg;
                Function1 second = (Function1) this.secondArg;
                BackgroundAudioPreferencesViewItem item = (BackgroundAudioPreferencesViewItem) this.thirdArg;
                Composer composer = (Composer) composerArg;
                // Cases 2 and 17 keep two Function1 callbacks; the casts cannot tell them apart,
                // so swapping them when building the object would go unnoticed until the wrong
                // callback fires.
                BackgroundAudioComposables.preferences(first, second, item, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.firstArg;
                DefaultChipColors colors = (DefaultChipColors) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                Composer composer = (Composer) composerArg;
                // Here the flags come from the constant 1, and the stored changedFlags goes in as
                // an extra trailing argument; the case-3 constructor fills changedFlags from its
                // last int.
                SelectableChip.chipGroup(modifier, colors, callback, composer, ComposeHelpers.updateChangedFlags(1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                DefaultChipColors colors = (DefaultChipColors) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                ComposableLambda content = (ComposableLambda) this.thirdArg;
                Composer composer = (Composer) composerArg;
                SelectableChip.chip(colors, modifier, content, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Modifier modifier = (Modifier) this.firstArg;
                QuoteItem item = (QuoteItem) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                Composer composer = (Composer) composerArg;
                PurchaseStatus.quoteCard(modifier, item, callback, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier modifier = (Modifier) this.firstArg;
                FavoriteHeader header = (FavoriteHeader) this.secondArg;
                String text = (String) this.thirdArg;
                Composer composer = (Composer) composerArg;
                CheckboxKt.checkboxRow(modifier, header, text, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier modifier = (Modifier) this.firstArg;
                ReflectionItem item = (ReflectionItem) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                Composer composer = (Composer) composerArg;
                ComposeFunctionsHolder.reflectionCard(modifier, item, callback, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                FavoriteListItem item = (FavoriteListItem) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                ComposableLambda content = (ComposableLambda) this.thirdArg;
                Composer composer = (Composer) composerArg;
                FavoritesScreens.listItem(item, modifier, content, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                FavoriteSection section = (FavoriteSection) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                ComposableLambda content = (ComposableLambda) this.thirdArg;
                Composer composer = (Composer) composerArg;
                FavoritesScreens.section(section, modifier, content, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Modifier modifier = (Modifier) this.firstArg;
                String first = (String) this.secondArg;
                String second = (String) this.thirdArg;
                Composer composer = (Composer) composerArg;
                // The flags come from a fixed constant rather than from changedFlags, which is
                // passed below as an ordinary int after the literal 2.
                int flags = ComposeHelpers.updateChangedFlags(1575937);
                ComposeFunctions.labeledText(modifier, first, second, 2, this.changedFlags, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                ScreenDefinition screenDefinition = (ScreenDefinition) this.firstArg;
                MutableState mutableState = (MutableState) this.secondArg;
                ComposableLambda content = (ComposableLambda) this.thirdArg;
                Composer composer = (Composer) composerArg;
                NavigationScreens.screen(screenDefinition, mutableState, content, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                ParamsHolder params = (ParamsHolder) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                String text = (String) this.thirdArg;
                Composer composer = (Composer) composerArg;
                ComposeFunctions.paramsHeader(params, action, text, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Modifier modifier = (Modifier) this.firstArg;
                Function1 callback = (Function1) this.secondArg;
                PlaybackSpeedViewItem item = (PlaybackSpeedViewItem) this.thirdArg;
                Composer composer = (Composer) composerArg;
                PlaybackSpeedViewItemHost.speedSelector(modifier, callback, item, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Modifier modifier = (Modifier) this.firstArg;
                SleepItem item = (SleepItem) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) composerArg;
                LibraryFeatureHandler.sleepCard(modifier, item, action, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                CarouselItem item = (CarouselItem) this.firstArg;
                Function1 callback = (Function1) this.secondArg;
                String text = (String) this.thirdArg;
                Composer composer = (Composer) composerArg;
                ComposeFunctionsHolder.carousel(item, callback, text, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Function1 callback = (Function1) this.firstArg;
                // The second field is cast to the concrete ArrayList, so an instance built with
                // the general constructor for this case must hold an ArrayList, not just any List.
                ArrayList list = (ArrayList) this.secondArg;
                String text = (String) this.thirdArg;
                Composer composer = (Composer) composerArg;
                ComposeFunctionsHolder.optionList(callback, list, text, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Function1 first = (Function1) this.firstArg;
                Function1 second = (Function1) this.secondArg;
                MyLibrarySeriesViewItem item = (MyLibrarySeriesViewItem) this.thirdArg;
                Composer composer = (Composer) composerArg;
                MyLibraryViewKt.fenveVia(first, second, item, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Modifier modifier = (Modifier) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                ItemDownloadState downloadState = (ItemDownloadState) this.thirdArg;
                Composer composer = (Composer) composerArg;
                NavigationHelpers.downloadButton(modifier, action, downloadState, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                TimerItem item = (TimerItem) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                Composer composer = (Composer) composerArg;
                UiHelpers.timerCard(item, modifier, callback, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                LayoutConfig layoutConfig = (LayoutConfig) this.firstArg;
                Function1 callback = (Function1) this.secondArg;
                ContextHelperState helperState = (ContextHelperState) this.thirdArg;
                Composer composer = (Composer) composerArg;
                ContextHelper.stateContent(layoutConfig, callback, helperState, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                CaldeLixDayPostPlayViewItem item = (CaldeLixDayPostPlayViewItem) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                Composer composer = (Composer) composerArg;
                CaldeLixDayPostPlayViewItemHost.postPlay(item, action, callback, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                PlaybackHistoryViewModel viewModel = (PlaybackHistoryViewModel) this.firstArg;
                NavigationEntryState entryState = (NavigationEntryState) this.secondArg;
                NavigationEventMapperHost mapperHost = (NavigationEventMapperHost) this.thirdArg;
                Composer composer = (Composer) composerArg;
                AppUtils.historyScreen(viewModel, entryState, mapperHost, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                LayoutConfig layoutConfig = (LayoutConfig) this.firstArg;
                Function1 callback = (Function1) this.secondArg;
                ReminderDaysViewItem item = (ReminderDaysViewItem) this.thirdArg;
                Composer composer = (Composer) composerArg;
                FavoriteHeader.reminderDays(layoutConfig, callback, item, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                Function1 callback = (Function1) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                GarraFenSettingsViewItem item = (GarraFenSettingsViewItem) this.thirdArg;
                Composer composer = (Composer) composerArg;
                ContextHelper.garraFenSettings(callback, action, item, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                LambdaHolder2 lambdaHolder2 = (LambdaHolder2) this.firstArg;
                Composer composer = (Composer) composerArg;
                int flags = ComposeHelpers.updateChangedFlags(1);
                // The stored flags travel as the third argument and the composer flags come from
                // the constant 1; the second and third fields pass through uncast, so their types
                // are left to itemContent.
                LambdaHolder.itemContent(lambdaHolder2, this.secondArg, this.changedFlags, this.thirdArg, composer, flags);
                return Unit.INSTANCE;
            }
            case 26: {
                CallbackTarget target = (CallbackTarget) this.firstArg;
                ComposableLambda content = (ComposableLambda) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                // The only branch that calls an instance method: the first field is the receiver,
                // and the second goes through as a plain Object.
                target.render(this.secondArg, content, composer, flags);
                return Unit.INSTANCE;
            }
            case 27: {
                Function0 first = (Function0) this.firstArg;
                Function0 second = (Function0) this.secondArg;
                SettingsItem item = (SettingsItem) this.thirdArg;
                Composer composer = (Composer) composerArg;
                PackInteractorHost.settingsRow(first, second, item, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                Modifier modifier = (Modifier) this.firstArg;
                PlayerModeState modeState = (PlayerModeState) this.secondArg;
                NavigationEventMapper mapper = (NavigationEventMapper) this.thirdArg;
                Composer composer = (Composer) composerArg;
                ContextHelper.playerMode(modifier, modeState, mapper, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Any caseId outside 0 to 28 ends here, so an instance from the general constructor
            // with an unlisted number renders an item screen, or throws ClassCastException if its
            // fields hold other types.
            default: {
                ItemEntry entry = (ItemEntry) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                Composer composer = (Composer) composerArg;
                ItemScreens.itemScreen(entry, modifier, callback, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes caseId to 20, so invoke renders ContextHelper.stateContent with this layout config,
     * callback and helper state.
     */
    public ComposeCallAdapter(LayoutConfig layoutConfig, Function1 function1, ContextHelperState contextHelperState, int n) {
        this.caseId = 20;
        this.firstArg = layoutConfig;
        this.secondArg = function1;
        this.thirdArg = contextHelperState;
        this.changedFlags = n;
    }

    /**
     * General constructor for the cases with no typed one; the flags int comes second and caseId
     * last, and the three objects must be of the types the chosen branch casts them to.
     */
    public ComposeCallAdapter(Object obj, int n, Object obj2, Object obj3, int caseId) {
        this.caseId = caseId;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.changedFlags = n;
    }

    /**
     * Fixes caseId to 25; the int n sits between the two objects, the same place where itemContent
     * receives changedFlags.
     */
    public ComposeCallAdapter(LambdaHolder2 lambdaHolder2, Object object, int n, Object object2, int n2) {
        this.caseId = 25;
        this.firstArg = lambdaHolder2;
        this.secondArg = object;
        this.changedFlags = n;
        this.thirdArg = object2;
    }

    /**
     * Fixes caseId to 16, for ComposeFunctionsHolder.optionList with this callback, list and text.
     */
    public ComposeCallAdapter(Function1 object, ArrayList object2, String string2, int n) {
        this.caseId = 16;
        this.firstArg = object;
        this.secondArg = object2;
        this.thirdArg = string2;
        this.changedFlags = n;
    }

    /**
     * Fixes caseId to 24, for ContextHelper.garraFenSettings with this callback, action and view
     * item.
     */
    public ComposeCallAdapter(Function1 object, Function0 object2, GarraFenSettingsViewItem garraFenSettingsViewItem, int n) {
        this.caseId = 24;
        this.firstArg = object;
        this.secondArg = object2;
        this.thirdArg = garraFenSettingsViewItem;
        this.changedFlags = n;
    }

    /**
     * Fixes caseId to 3; changedFlags is taken from the last int, n2, which case 3 passes as the
     * trailing argument of chipGroup.
     */
    public ComposeCallAdapter(Modifier modifier2, DefaultChipColors defaultChipColors, Function1 function1, int n, int n2) {
        this.caseId = 3;
        this.firstArg = modifier2;
        this.secondArg = defaultChipColors;
        this.thirdArg = function1;
        this.changedFlags = n2;
    }

    /**
     * Fixes caseId to 10; n becomes changedFlags, which labeledText later gets as a plain int
     * argument rather than as composer flags.
     */
    public ComposeCallAdapter(Modifier object, String string2, String string3, int n, int n2) {
        this.caseId = 10;
        this.firstArg = object;
        this.secondArg = string2;
        this.thirdArg = string3;
        this.changedFlags = n;
    }
}
