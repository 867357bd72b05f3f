/*
 * Describes a settings screen as a ContentType with a bold title header, a time scrub item, button
 * and footer texts and grouped setting rows. The row groups are computed once, when the object is
 * constructed, from the row items passed in. A data-class copy runs the constructor again and so
 * rebuilds them. Countdown and starting bell always form the first group. Background sounds and
 * the autoplay and sleep timer pair are appended only when their items are present.
 */
package app.practice.settings

import app.android.context.ContentType

data class IntroExperiment(
    val title: String,
    override val primaryButtonText: String,
    override val footerCaption: String,
    override val dontShowCheckbox: CheckboxRowItem?,
    val timeScrubItem: TimeScrubItem,
    val countdown: TextRowItem,
    val startingBell: TextRowItem,
    val backgroundSounds: TextRowItem?,
    val autoplay: TextRowItem?,
    val sleepTimer: TextRowItem?,
): ContentType() {
    /**
     * The header is built from the title with bold text set.
     */
    override val trackInfo: TitleIconItem = TitleIconItem(title = title, isTitleBold = true)

    override val scrubItem: TimeScrubItem = timeScrubItem

    /**
     * The order of the add calls fixes the order on screen. With every optional item given there
     * are three groups: countdown and bell, then background sounds, then autoplay and sleep timer.
     * With only sleepTimer null there are two.
     */
    override val items: List<SettingRowGroup> = buildList {
        add(
            SettingRowGroup(
                listOf(
                    SettingRow(SettingType.Countdown, state = countdown, true),
                    SettingRow(SettingType.StartingBell, state = startingBell, true)
                )
            )
        )
        if (backgroundSounds != null) {
            add(SettingRowGroup(listOf(SettingRow(SettingType.BackgroundSounds, state = backgroundSounds, true))))
        }
        // Autoplay and sleep timer are shown together only when both are available.
        if (autoplay != null && sleepTimer != null) {
            add(
                SettingRowGroup(
                    listOf(
                        SettingRow(SettingType.Autoplay, state = autoplay, true),
                        SettingRow(SettingType.SleepTimer, state = sleepTimer, true),
                    )
                )
            )
        }
    }
}
