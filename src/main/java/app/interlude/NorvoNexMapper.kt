/*
 * Converts between the domain params and the view item for the interlude settings screen. map
 * builds the picker list and turns the general and reflections Settings into InterludeSettings.
 * reverseMap goes back through the companion's viewItemToParams and drops the picker list, since
 * params have no field for it. The two exhaustive when-mappings between InterludeDurationSeconds
 * and DurationSeconds mirror each other and must change together. The only state held is the
 * resource reader used for labels.
 */
package app.interlude

import app.mapper.Mapper
import app.resources2.ResourceReader
import org.quasania.android.R
import settings.InterludeDurationSeconds
import settings.NorvoNexModel
import settings.Setting

/**
 * The resource reader is used only to build the localized picker labels.
 */
class NorvoNexMapper(private val stringProvider: ResourceReader) : Mapper<NorvoNexParams, NorvoNexViewItem> {

    override fun map(model: NorvoNexParams): NorvoNexViewItem {
        // The off option always comes first, so the list holds one item more than there are
        // InterludeDurationSeconds entries; with the six entries covered below, that gives seven
        // items.
        val interludeOffsets = buildList {
            val offText = stringProvider.getString(R.string.interlude_settings_off)
            add(OffOption(offText))
            // Duration options keep the enum's declaration order.
            InterludeDurationSeconds.entries.forEach { entry ->
                add(
                    DurationOption(
                        value = entry.toPickerDuration(),
                        label = stringProvider.getFormattedString(
                            R.string.interlude_settings_duration_seconds,
                            entry.seconds
                        )
                    )
                )
            }
        }

        // The picker list is rebuilt on every map call and does not come from the model.
        return NorvoNexViewItem(
            interludePickerItems = interludeOffsets,
            selectedTab = model.selectedTab,
            isGeneralAutoplayEnabled = model.isAutoplayEnabled,
            isReflectionsAutoplayEnabled = model.isAutoplayReflectionsEnabled,
            generalSetting = toSettingItem(model.norvoNex.general),
            reflectionsSetting = toSettingItem(model.norvoNex.reflections)
        )
    }

    /**
     * The companion function can also be called without a mapper instance.
     */
    override fun reverseMap(viewItem: NorvoNexViewItem): NorvoNexParams {
        return viewItemToParams(viewItem)
    }

    companion object {
        /**
         * Maps each DurationSeconds onto the InterludeDurationSeconds of the same name; the
         * enabled flag passes through unchanged.
         */
        fun toInterludeSetting(setting: InterludeSetting): Setting {
            return Setting(
                isEnabled = setting.isEnabled,
                durationSeconds = when (setting.durationSeconds) {
                    DurationSeconds.Five -> InterludeDurationSeconds.Five
                    DurationSeconds.Ten -> InterludeDurationSeconds.Ten
                    DurationSeconds.Fifteen -> InterludeDurationSeconds.Fifteen
                    DurationSeconds.Thirty -> InterludeDurationSeconds.Thirty
                    DurationSeconds.FortyFive -> InterludeDurationSeconds.FortyFive
                    DurationSeconds.Sixty -> InterludeDurationSeconds.Sixty
                }
            )
        }

        /**
         * Inverse of toInterludeSetting, so a round trip through both returns the same duration
         * and flag.
         */
        fun toSettingItem(setting: Setting): InterludeSetting {
            return InterludeSetting(
                isEnabled = setting.isEnabled,
                durationSeconds = setting.durationSeconds.toPickerDuration()
            )
        }

        /**
         * Mirror of the mapping in toInterludeSetting; its exhaustive when also breaks the build
         * when a new entry is added.
         */
        private fun InterludeDurationSeconds.toPickerDuration(): DurationSeconds {
            return when (this) {
                InterludeDurationSeconds.Five -> DurationSeconds.Five
                InterludeDurationSeconds.Ten -> DurationSeconds.Ten
                InterludeDurationSeconds.Fifteen -> DurationSeconds.Fifteen
                InterludeDurationSeconds.Thirty -> DurationSeconds.Thirty
                InterludeDurationSeconds.FortyFive -> DurationSeconds.FortyFive
                InterludeDurationSeconds.Sixty -> DurationSeconds.Sixty
            }
        }

        /**
         * Both settings are converted back, and the tab and autoplay flags pass through as they
         * are; for example, a reflections setting holding Thirty becomes
         * InterludeDurationSeconds.Thirty.
         */
        fun viewItemToParams(viewModel: NorvoNexViewItem): NorvoNexParams {
            return NorvoNexParams(
                norvoNex = NorvoNexModel(
                    general = toInterludeSetting(viewModel.generalSetting),
                    reflections = toInterludeSetting(viewModel.reflectionsSetting)
                ),
                selectedTab = viewModel.selectedTab,
                isAutoplayEnabled = viewModel.isGeneralAutoplayEnabled,
                isAutoplayReflectionsEnabled = viewModel.isReflectionsAutoplayEnabled
            )
        }
    }
}
