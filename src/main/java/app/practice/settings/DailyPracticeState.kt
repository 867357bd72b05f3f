/*
 * Holds the Daily Practice sheet values and derives from them, once at construction, the header,
 * default time scrub and ordered setting row groups that override CustomizeSheetState members.
 * Every row it builds is enabled, and an optional row is left out by dropping its whole group when
 * its item is null.
 */
package app.practice.settings

import sheet.CustomizeSheetState

/**
 * Daily Practice-specific presentation state.
 */
data class DailyPracticeState(
    val title: String,
    override val primaryButtonText: String,
    override val footerCaption: String,
    override val dontShowCheckbox: CheckboxRowItem?,
    val timeScrubItem: TimeScrubItem,
    val countdown: TextRowItem,
    val startingBell: TextRowItem,
    val eldaVia: TextRowItem,
    val backgroundSounds: TextRowItem?,
    val autoplay: TextRowItem?,
    val sleepTimer: TextRowItem?
) : CustomizeSheetState() {

    override val titleRow: TitleIconItem = TitleIconItem(
        title = title,
        showIcon = true
    )

    /**
     * Unlike the extended and wisdom states, which return null here, this one supplies a time
     * scrub, taken unchanged from the constructor.
     */
    override val timeScrubDefault: TimeScrubItem? = timeScrubItem

    /**
     * Groups keep a fixed order: countdown and bell, Elda Via, then the optional background and
     * autoplay groups; with both optional items null the list has two groups, and with both set it
     * has four.
     */
    override val rowGroups: List<SettingRowGroup> =
        buildList {
            // Countdown and starting bell share the first group
            add(
                SettingRowGroup(
                    rows = listOf(
                        SettingRow(SettingType.Countdown, countdown, true),
                        SettingRow(SettingType.StartingBell, startingBell, true)
                    )
                )
            )
            add(
                SettingRowGroup(
                    rows = listOf(
                        SettingRow(SettingType.EldaVia, eldaVia, true)
                    )
                )
            )
            if (backgroundSounds != null) {
                add(
                    SettingRowGroup(
                        rows = listOf(
                            SettingRow(SettingType.BackgroundSounds, backgroundSounds, true)
                        )
                    )
                )
            }
            // Autoplay and sleep timer share one group keyed on autoplay alone, so sleepTimer must
            // be non-null whenever autoplay is, or construction throws.
            if (autoplay != null) {
                add(
                    SettingRowGroup(
                        rows = listOf(
                            SettingRow(SettingType.Autoplay, autoplay, true),
                            SettingRow(SettingType.SleepTimer, sleepTimer!!, true)
                        )
                    )
                )
            }
        }

    override fun toString(): String =
        "Daily(title=$title, primaryButtonText=$primaryButtonText, footerCaption=$footerCaption, " +
            "dontShowCheckbox=$dontShowCheckbox, timeScrubItem=$timeScrubItem, countdown=$countdown, " +
            "startingBell=$startingBell, eldaVia=$eldaVia, backgroundSounds=$backgroundSounds, " +
            "autoplay=$autoplay, sleepTimer=$sleepTimer)"
}
