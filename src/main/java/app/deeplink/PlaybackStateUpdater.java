/*
 * Callback that turns an optional reminder duration into a player state for a course and then
 * opens the player. invoke picks a sleep timer from the duration and maps the course to a base
 * playback state through the controller's mapper. It then copies that state with the deep link's
 * autoplay, start and interrupt settings and the given start position. When mapping yields a
 * state, it first opens the main screen through the navigator, if one was given, and then
 * navigates to the player through the controller's global actions navigator.
 */
package app.deeplink;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.optional.Optional2;

import app.serialization.ReminderDuration;

import app.course4.CourseViewItem;

import app.course.details.PlaybackSettings;

import app.checkout.TrackSource;

import app.globalactions.Player;

import app.home.navigation.DeepLinkNavigator;
import app.home.navigation.HomeNavigationController;

import app.sleeptimer.SleepTimerOption;

import org.quasania.presentation.analytics.NavigationSource;
import org.quasania.presentation.analytics.NavigationSourceDefaults;
import org.quasania.presentation.analytics.NavigationSourceOverrides;
import org.quasania.presentation.playerModeManager.TrackPlaybackState;

import app.mapping6.CoursePlaybackMapper;
import app.mapping6.PlaybackParams2;

public final class PlaybackStateUpdater implements Function1 {
    /**
     * Deep link options. When null, each setting read in invoke falls back to its default.
     */
    public final DeepLinkPlaybackParameters parameters;

    /**
     * Chooses the override navigation source over the default one for the second TrackSource built
     * in invoke.
     */
    public final boolean useOverrideSource;

    public final GarraFenPlaybackController controller;
    public final CourseViewItem courseItem;
    /**
     * Written unchanged into the copied state as its start position, independently of any start
     * position in the parameters.
     */
    public final long startPositionMillis;
    public final DeepLinkNavigator navigator;

    public PlaybackStateUpdater(DeepLinkPlaybackParameters deepLinkPlaybackParameters, String str, boolean z, GarraFenPlaybackController garraFenPlaybackController, CourseViewItem courseViewItem, long j, DeepLinkNavigator deepLinkNavigator) {
        this.parameters = deepLinkPlaybackParameters;
        this.useOverrideSource = z;
        this.controller = garraFenPlaybackController;
        this.courseItem = courseViewItem;
        this.startPositionMillis = j;
        this.navigator = deepLinkNavigator;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean hasStartPosition;
        TrackPlaybackState updatedState;
        Optional2 optional2 = (Optional2) obj;
        // Only an explicit TwentyMinutes reminder gives a twenty minute timer; an empty optional
        // or any other duration gives ten minutes.
        SleepTimerOption sleepTimerOption = optional2.getOrNull() == ReminderDuration.TwentyMinutes ? SleepTimerOption.TwentyMinutes : SleepTimerOption.TenMinutes;
        NavigationSourceDefaults defaultSource = NavigationSourceDefaults.DEFAULT;
        NavigationSource navigationSource = this.useOverrideSource ? NavigationSourceOverrides.OVERRIDE : defaultSource;
        GarraFenPlaybackController garraFenPlaybackController = this.controller;
        CoursePlaybackMapper mapper = garraFenPlaybackController.trackPlaybackStateMapper;
        // The base mapping always uses the default source; the override choice applies only to the
        // source set on the copied state.
        TrackSource trackSource = new TrackSource(defaultSource);
        CourseViewItem courseViewItem = this.courseItem;
        PlaybackParams2 params = new PlaybackParams2(courseViewItem, sleepTimerOption, trackSource, null, 248);
        mapper.getClass();
        TrackPlaybackState mappedState = CoursePlaybackMapper.map(params);
        // A null mapping means no playback: updatedState stays null, and neither navigation step
        // runs.
        if (mappedState != null) {
            DeepLinkPlaybackParameters deepLinkPlaybackParameters = this.parameters;
            Boolean bool = deepLinkPlaybackParameters != null ? deepLinkPlaybackParameters.isAutoPlayEnabled : null;
            // Autoplay defaults to on when the parameters or their flag are missing.
            if (bool == null) {
                bool = true;
            }
            boolean autoPlay = bool.booleanValue();

            // Only the presence of a start position is recorded here; its value is not read.
            if ((deepLinkPlaybackParameters != null ? deepLinkPlaybackParameters.playbackStartPosition : null) != null
            ) {
                hasStartPosition = true;
            } else {
                hasStartPosition = false;
            }
            Boolean bool2 = deepLinkPlaybackParameters != null ? deepLinkPlaybackParameters.isStoppingAtInterrupt : null;
            if (bool2 == null) {
                bool2 = false;
            }
            boolean stopAtInterrupt = bool2.booleanValue();
            Integer num = deepLinkPlaybackParameters != null ? deepLinkPlaybackParameters.playbackInterruptPosition : null;

            // The interrupt position is in seconds and is widened to long before multiplying, so
            // 90 becomes 90000 ms; a missing value becomes -1.
            long milliSeconds = num != null ? (long) num.intValue() * 1000 : -1L;
            TrackSource trackSource2 = new TrackSource(defaultSource, navigationSource);
            Map map = deepLinkPlaybackParameters != null ? deepLinkPlaybackParameters.deepLinkParams : null;
            PlaybackSettings playbackSettings = new PlaybackSettings(31, false);
            // The copy arguments are positional, so any change here must follow the parameter
            // order of TrackPlaybackState.copy exactly.
            updatedState = TrackPlaybackState.copy(mappedState, null, null, null, null, null, 0L, this.startPositionMillis, 0L, 0L, null, null, null, null,
                    autoPlay, hasStartPosition, milliSeconds, stopAtInterrupt, false, false, false, trackSource2, map, false, false, null, null, null,
                    false, null, null, null, null, null, null, null, 0.0F, 0.0F, null, null, false, null, null, playbackSettings,
                    null, null, false, null, -25813057, 33292287);
        } else {
            updatedState = null;
        }
        if (updatedState != null) {
            DeepLinkNavigator deepLinkNavigator = this.navigator;
            // The main screen opens before the player is shown, and only when a navigator was
            // supplied; the cast requires that navigator to be a HomeNavigationController.
            if (deepLinkNavigator != null) {
                ((HomeNavigationController) deepLinkNavigator).openMainScreen();
            }
            garraFenPlaybackController.globalActionsNavigator.navigate(new Player(updatedState));
        }
        return Unit.INSTANCE;
    }
}
