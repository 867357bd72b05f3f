/*
 * Describes a session settings screen with a bold title header and no scrub item. Button text and
 * caption default to empty and the checkbox to null. Its groups are built once: background sounds
 * alone when present, then autoplay and a visible sleep timer sharing one group.
 */
package app.practice.settings

import app.android.context.ContentType

data class Session(
    val title: String,
    override val primaryButtonText: String = "",
    override val footerCaption: String = "",
    override val dontShowCheckbox: CheckboxRowItem? = null,
    val backgroundSounds: TextRowItem?,
    val autoplay: TextRowItem?,
    val sleepTimer: TextRowItem,
    val isSleepTimerVisible: Boolean
): ContentType() {

    /**
     * Always null, so this screen shows no time scrub control.
     */
    override val scrubItem: TimeScrubItem?
        get() = null

    override val trackInfo: TitleIconItem = TitleIconItem(title = title, isTitleBold = true)

    override val items: List<SettingRowGroup> = buildList {
        if (backgroundSounds != null) {
            add(SettingRowGroup(listOf(SettingRow(SettingType.BackgroundSounds, backgroundSounds, true))))
        }
        // The sleep timer row is left out while it is hidden.
        val items = listOfNotNull(
            autoplay?.let { SettingRow(SettingType.Autoplay, it, true) },
            sleepTimer.takeIf { isSleepTimerVisible }?.let { SettingRow(SettingType.SleepTimer, it, true) }
        )
        // Prevents an empty group when autoplay is null and the sleep timer is hidden. With
        // autoplay present and the timer hidden, the group holds one row.
        if (items.isNotEmpty()) {
            add(SettingRowGroup(items))
        }
    }

}
