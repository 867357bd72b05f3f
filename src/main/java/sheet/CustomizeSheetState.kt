package sheet

import app.practice.settings.CheckboxRowItem
import app.practice.settings.SettingRowGroup
import app.practice.settings.TimeScrubItem
import app.practice.settings.TitleIconItem

/**
 * The state of a practice's customize sheet (in no file; written from the states that extend it, app.practice.settings'
 * DailyPracticeState, ExtendedPracticeState and GarraFenState): the title row, an optional time scrub, the setting rows
 * in groups, an optional "don't show again" checkbox, the primary button's text and a footer caption.
 */
abstract class CustomizeSheetState {
    abstract val titleRow: TitleIconItem
    abstract val timeScrubDefault: TimeScrubItem?
    abstract val rowGroups: List<SettingRowGroup>
    abstract val dontShowCheckbox: CheckboxRowItem?
    abstract val primaryButtonText: String
    abstract val footerCaption: String
}
