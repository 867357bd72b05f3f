/*
 * Groups three builders so they travel together as one value.
 */
package app.playback6

data class TimerBuilderSet(
    val extendedDailyBuilder: SessionPlaybackMapper,
    val extendedMeditationBuilder: ExtendedMeditationBuilder,
    val selfTimerBuilder: SelfTimerBuilder,
)
