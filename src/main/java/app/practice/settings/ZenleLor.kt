/*
 * Describes a settings screen with a bold title, a required don't-show checkbox and no scrub item.
 * It always has three single-row groups in order: SelectTeachers, background sounds, then sleep
 * timer.
 */
package app.practice.settings

import app.android.context.ContentType

data class ZenleLor(
    val title: String,
    override val primaryButtonText: String,
    override val footerCaption: String = "",
    override val dontShowCheckbox: CheckboxRowItem,
    val selectTeachers: TextRowItem,
    val backgroundSounds: TextRowItem,
    val sleepTimer: TextRowItem
): ContentType() {
    override val trackInfo: TitleIconItem = TitleIconItem(title = title, isTitleBold = true)

    /**
     * Every row item is non-null here, so no group is ever left out.
     */
    override val items: List<SettingRowGroup> = listOf(
        SettingRowGroup(
            listOf(
                SettingRow(SettingType.SelectTeachers, selectTeachers, true)
            )
        ),
        SettingRowGroup(
            listOf(
                SettingRow(SettingType.BackgroundSounds, backgroundSounds, true)
            )
        ),
        SettingRowGroup(
            listOf(
                SettingRow(SettingType.SleepTimer, sleepTimer, true)
            )
        )
    )

    /**
     * Always null, so this screen has no time scrub control.
     */
    override val scrubItem: TimeScrubItem?
        get() = null
}
