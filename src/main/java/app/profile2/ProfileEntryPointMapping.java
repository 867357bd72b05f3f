/*
 * Builds lookup tables that turn enum ordinals into small case numbers starting at 1, for switches
 * over those enums. The public table covers ProfileEntryPoint. The other tables are filled by
 * fixed position.
 */
package app.profile2;

import org.quasania.presentation.features.profile.ProfileEntryPoint;

import stats.ButtonSource;
import stats.ChartsState;
import stats.InteractionKind;
import stats.ProfileOrigin;
import stats.StatsMetric;
import stats.StatsTab;

public abstract class ProfileEntryPointMapping {
    /**
     * Indexed by ProfileEntryPoint.ordinal(). TabBar, DeepLink, Push and InternalNavigation map to
     * 1 through 4. Any other constant keeps Java's default of 0.
     */
    public static final int[] $SwitchMap$org$wakingup$presentation$features$profile$ProfileEntryPoint;

    static {
        // Sized from values() at class load, so there is one slot per constant present at run
        // time.
        int[] entryPointMap = new int[ProfileEntryPoint.values().length];
        try {
            // Example: if TabBar has ordinal 2, slot 2 holds 1, and a switch that reads
            // table[TabBar.ordinal()] takes case 1.
            entryPointMap[ProfileEntryPoint.TabBar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[ProfileEntryPoint.DeepLink.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[ProfileEntryPoint.Push.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[ProfileEntryPoint.InternalNavigation.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all four entries are tried.
        $SwitchMap$org$wakingup$presentation$features$profile$ProfileEntryPoint = entryPointMap;
        // From here on, slots are written by position: index 0 gets 1, index 1 gets 2, and so on.
        // This needs each enum to have at least as many constants as indices written, because the
        // catches handle only NoSuchFieldError and an index error would fail the static
        // initializer.
        int[] statsTabMap = new int[StatsTab.values().length];
        try {
            statsTabMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading StatsTab.Trends does not change the stored number. It sits inside the try,
            // so if that constant were missing this slot would stay 0.
            StatsTab statsTab = StatsTab.Trends;
            statsTabMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // ProfileOrigin table: positions 0 to 3 get 1 to 4.
        int[] profileOriginMap = new int[ProfileOrigin.values().length];
        try {
            profileOriginMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileOrigin profileOrigin = ProfileOrigin.ProfileTab;
            profileOriginMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileOrigin profileOrigin = ProfileOrigin.ProfileTab;
            profileOriginMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileOrigin profileOrigin = ProfileOrigin.ProfileTab;
            profileOriginMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // StatsMetric table: positions 0 to 5 get 1 to 6.
        int[] statsMetricMap = new int[StatsMetric.values().length];
        try {
            statsMetricMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatsMetric statsMetric = StatsMetric.Totals;
            statsMetricMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StatsMetric statsMetric = StatsMetric.Totals;
            statsMetricMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StatsMetric statsMetric = StatsMetric.Totals;
            statsMetricMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            StatsMetric statsMetric = StatsMetric.Totals;
            statsMetricMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            StatsMetric statsMetric = StatsMetric.Totals;
            statsMetricMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // InteractionKind table: positions 0 to 9 get 1 to 10, so the enum needs at least ten
        // constants.
        int[] interactionKindMap = new int[InteractionKind.values().length];
        try {
            interactionKindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            InteractionKind interactionKind = InteractionKind.Tap;
            interactionKindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            InteractionKind interactionKind = InteractionKind.Tap;
            interactionKindMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            InteractionKind interactionKind = InteractionKind.Tap;
            interactionKindMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            InteractionKind interactionKind = InteractionKind.Tap;
            interactionKindMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            InteractionKind interactionKind = InteractionKind.Tap;
            interactionKindMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            InteractionKind interactionKind = InteractionKind.Tap;
            interactionKindMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            InteractionKind interactionKind = InteractionKind.Tap;
            interactionKindMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            InteractionKind interactionKind = InteractionKind.Tap;
            interactionKindMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            InteractionKind interactionKind = InteractionKind.Tap;
            interactionKindMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        // ChartsState table: positions 0 and 1 get 1 and 2.
        int[] chartsStateMap = new int[ChartsState.values().length];
        try {
            chartsStateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChartsState chartsState = ChartsState.SomeChartsVisible;
            chartsStateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // ButtonSource table: positions 0 to 3 get 1 to 4.
        int[] buttonSourceMap = new int[ButtonSource.values().length];
        try {
            buttonSourceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonSource buttonSource = ButtonSource.FooterButton;
            buttonSourceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonSource buttonSource = ButtonSource.FooterButton;
            buttonSourceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonSource buttonSource = ButtonSource.FooterButton;
            buttonSourceMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
