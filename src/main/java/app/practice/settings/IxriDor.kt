/*
 * Describes a settings screen whose header is a TrackInfo supplied by the caller rather than one
 * built from a title. Its row groups are fixed at construction: countdown with starting bell, then
 * a single EldaVia row, then background sounds only when that item is given.
 */
package app.practice.settings

import app.android.context.ContentType

data class IxriDor(
    val trackInfoHeader: TrackInfo,
    override val primaryButtonText: String,
    override val footerCaption: String,
    override val dontShowCheckbox: CheckboxRowItem?,
    val timeScrubItem: TimeScrubItem,
    val countdown: TextRowItem,
    val startingBell: TextRowItem,
    val eldaVia: TextRowItem,
    val backgroundSounds: TextRowItem?,
): ContentType() {
    /**
     * Passed through unchanged from trackInfoHeader, so the caller decides the header's content.
     */
    override val trackInfo: TrackInfo = trackInfoHeader

    /**
     * Unlike Session and ZenleLor, this screen always has a scrub item.
     */
    override val scrubItem: TimeScrubItem = timeScrubItem

    // The background sounds group is only shown when a background sound is available.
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
        if (backgroundSounds != null) SettingRowGroup(listOf(SettingRow(SettingType.BackgroundSounds, backgroundSounds, true))) else null
    )
}
