/*
 * Describes a self-timer settings screen with a non-bold title header, a time scrub item and no
 * don't-show checkbox. Its row groups are built once at construction: countdown with starting
 * bell, EldaVia, interval bell, and background sounds last. With backgroundSounds null, the list
 * holds three groups.
 */
package app.practice.settings

import app.android.context.ContentType

data class SelfTimer(
    val title: String,
    override val primaryButtonText: String,
    override val footerCaption: String,
    val timeScrubItem: TimeScrubItem,
    val countdown: TextRowItem,
    val startingBell: TextRowItem,
    val intervalBell: TextRowItem,
    val eldaVia: TextRowItem,
    val backgroundSounds: TextRowItem?
): ContentType() {
    /**
     * Not bold, unlike the other screens that build their header from a title.
     */
    override val trackInfo: TitleIconItem = TitleIconItem(title = title, isTitleBold = false)

    /**
     * This getter always yields null, so the constructor has no checkbox parameter and copy cannot
     * set one.
     */
    override val dontShowCheckbox: CheckboxRowItem?
        get() = null

    override val scrubItem: TimeScrubItem = timeScrubItem

    /**
     * listOfNotNull drops the trailing null when background sounds are absent, and the order of
     * the other groups stays fixed.
     */
    override val items: List<SettingRowGroup> = listOfNotNull(
        SettingRowGroup(
            listOf(
                SettingRow(SettingType.Countdown, countdown, true),
                SettingRow(SettingType.StartingBell, startingBell, true)
            )
        ),
        SettingRowGroup(
            listOf(
                SettingRow(SettingType.EldaVia, eldaVia, true)
            )
        ),
        SettingRowGroup(listOf(SettingRow(SettingType.IntervalBell, intervalBell, true))),
        if (backgroundSounds != null) SettingRowGroup(listOf(SettingRow(SettingType.BackgroundSounds, backgroundSounds, true))) else null
    )
}
