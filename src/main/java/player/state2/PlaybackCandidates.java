/*
 * Holds a static list of four AnalyticsScreen values, in order PlayerSingleSession, PlayerPack,
 * PlayerPlaylist and PlayerCarousel.
 */
package player.state2;

import app.cache.trace.AnalyticsScreen;

import java.util.List;

public abstract class PlaybackCandidates {
   public static final List playerModes = kotlin.collections.CollectionsKt.listOf(new AnalyticsScreen[]{AnalyticsScreen.PlayerSingleSession, AnalyticsScreen.PlayerPack, AnalyticsScreen.PlayerPlaylist, AnalyticsScreen.PlayerCarousel});
}
