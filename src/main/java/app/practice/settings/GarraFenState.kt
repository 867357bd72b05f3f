/*
 * Holds the Daily Wisdom sheet values and builds three fixed setting groups: teacher filter,
 * background sounds, then autoplay with sleep timer. It has no checkbox, time scrub or footer, and
 * its hash and string forms include those fixed values as if they were stored.
 */
package app.practice.settings

import sheet.CustomizeSheetState

/**
 * Daily Wisdom-specific state.
 */
data class GarraFenState(
    val title: String,
    override val primaryButtonText: String,
    val selectTeachers: TextRowItem,
    val backgroundSounds: TextRowItem,
    val autoplay: TextRowItem,
    val sleepTimer: TextRowItem,
    val isFilterQueueEnabled: Boolean
) : CustomizeSheetState() {

    /**
     * These three are constant getters, not constructor fields, so they play no part in the
     * generated equals.
     */
    override val dontShowCheckbox: CheckboxRowItem?
        get() = null
    override val timeScrubDefault: TimeScrubItem?
        get() = null
    override val footerCaption: String
        get() = ""

    override val titleRow: TitleIconItem = TitleIconItem(
        title = title,
        showIcon = true
    )

    /**
     * Only the filter row's enabled state varies, following isFilterQueueEnabled; every other row
     * is always enabled.
     */
    override val rowGroups: List<SettingRowGroup> =
        listOf(
            SettingRowGroup(
                listOf(
                    SettingRow(
                        SettingType.FilterQueue,
                        selectTeachers,
                        isFilterQueueEnabled
                    )
                )
            ),
            SettingRowGroup(
                listOf(
                    SettingRow(
                        SettingType.BackgroundSounds,
                        backgroundSounds,
                        true
                    )
                )
            ),
            SettingRowGroup(
                listOfNotNull(
                    SettingRow(SettingType.Autoplay, autoplay, true),
                    SettingRow(SettingType.SleepTimer, sleepTimer, true)
                )
            )
        )

    /**
     * Folds each value in turn as result * 31 + next hash over ten members; for example, a title
     * hash of 2 and a primary button hash of 3 give 2 * 31 + 3 = 65.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + primaryButtonText.hashCode()
        // The empty footer caption and the missing checkbox both hash to 0
        result = result * 31 * 31 * 31 + selectTeachers.hashCode()
        result = result * 31 + backgroundSounds.hashCode()
        result = result * 31 + autoplay.hashCode()
        result = result * 31 + sleepTimer.hashCode()
        result = result * 31 + isFilterQueueEnabled.hashCode()
        // Autoplay is always visible
        result = result * 31 + true.hashCode()
        return result
    }

    /**
     * Writes the constant footer, checkbox and autoplay-visible values inline rather than reading
     * members.
     */
    override fun toString(): String =
        "GarraFen(title=$title, primaryButtonText=$primaryButtonText, footerCaption=, " +
            "dontShowCheckbox=null, selectTeachers=$selectTeachers, backgroundSounds=$backgroundSounds, " +
            "autoplay=$autoplay, sleepTimer=$sleepTimer, isFilterQueueEnabled=$isFilterQueueEnabled, " +
            "isAutoPlayVisible=true)"
}
