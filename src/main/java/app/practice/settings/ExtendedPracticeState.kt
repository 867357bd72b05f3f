/*
 * Holds the Extended Practice sheet values and builds the header and setting row groups from them
 * when constructed, with no default time scrub. Every row is enabled, and a null optional item
 * removes its row or group.
 */
package app.practice.settings

import sheet.CustomizeSheetState

/**
 * Extended Practice-specific state.
 */
data class ExtendedPracticeState(
    val title: String,
    override val primaryButtonText: String,
    override val footerCaption: String,
    override val dontShowCheckbox: CheckboxRowItem?,
    val countdown: TextRowItem,
    val startingBell: TextRowItem,
    val addTime: TextRowItem,
    val eldaVia: TextRowItem,
    val backgroundSounds: TextRowItem?,
    val autoplay: TextRowItem?,
    val sleepTimer: TextRowItem
) : CustomizeSheetState() {
    /**
     * A getter that always returns null, so this state never offers a time scrub default.
     */
    override val timeScrubDefault: TimeScrubItem?
        get() = null

    override val titleRow: TitleIconItem = TitleIconItem(
        title = title,
        showIcon = true
    )

    /**
     * listOfNotNull drops the background group when that item is null, giving three groups instead
     * of four; the order stays countdown and bell, add time and Elda Via, background, then
     * autoplay and sleep timer.
     */
    override val rowGroups: List<SettingRowGroup> = listOfNotNull(
        SettingRowGroup(
            listOf(
                SettingRow(SettingType.Countdown, countdown, true),
                SettingRow(SettingType.StartingBell, startingBell, true)
            )
        ),
        SettingRowGroup(
            listOf(
                SettingRow(SettingType.AddTime, addTime, true),
                SettingRow(SettingType.EldaVia, eldaVia, true)
            )
        ),
        if (backgroundSounds != null) {
            SettingRowGroup(
                listOf(
                    SettingRow(SettingType.BackgroundSounds, backgroundSounds, true)
                )
            )
        } else {
            null
        },
        SettingRowGroup(
            listOfNotNull(
                autoplay?.let { SettingRow(SettingType.Autoplay, it, true) },
                SettingRow(SettingType.SleepTimer, sleepTimer, true)
            )
        )
    )

    override fun toString(): String =
        "ExtendedPractice(title=$title, primaryButtonText=$primaryButtonText, footerCaption=$footerCaption, " +
            "dontShowCheckbox=$dontShowCheckbox, countdown=$countdown, startingBell=$startingBell, " +
            "addTime=$addTime, eldaVia=$eldaVia, backgroundSounds=$backgroundSounds, " +
            "autoplay=$autoplay, sleepTimer=$sleepTimer)"
}
