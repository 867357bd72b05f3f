/*
 * Immutable view state for the add-time screen: the duration choices, the selected entry, the
 * total-time text, the course and countdown seconds, and whether Done is enabled. equals and
 * hashCode use all six fields, so items built from equal data compare equal. The companion copy
 * builds a variant that takes the passed values unless mask bits say to keep the item's own
 * values.
 */
package app.addtime

import helpers.Helpers

class AddTimeSettingsViewItem(
    val addTimeDurations: ArrayList<DurationItem>,
    val selectedDuration: DurationItem,
    val totalSessionTimeText: String,
    val courseDurationSeconds: Int,
    val countdownDurationSeconds: Int,
    val isDoneButtonEnabled: Boolean
) {

    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddTimeSettingsViewItem) {
            return false
        } else {
            return addTimeDurations == other.addTimeDurations && selectedDuration == other.selectedDuration && totalSessionTimeText == other.totalSessionTimeText && courseDurationSeconds == other.courseDurationSeconds && countdownDurationSeconds == other.countdownDurationSeconds && isDoneButtonEnabled == other.isDoneButtonEnabled
        }
    }

    
    override fun hashCode(): Int {
        var result: Int
        result = addTimeDurations.hashCode()
        result = 31 * result + selectedDuration.hashCode()
        result = 31 * result + totalSessionTimeText.hashCode()
        result = 31 * result + courseDurationSeconds.hashCode()
        result = 31 * result + countdownDurationSeconds.hashCode()
        result = 31 * result + isDoneButtonEnabled.hashCode()
        return result
    }

    
    override fun toString(): String {
        val StringBuilder = StringBuilder("AddTimeSettingsViewItem(addTimeDurations=")
        StringBuilder.append(addTimeDurations)
        StringBuilder.append(", selectedDuration=")
        StringBuilder.append(selectedDuration)
        StringBuilder.append(", totalSessionTimeText=")
        // The helper receives the text, the course seconds and both labels; the countdown value is
        // appended after it returns.
        Helpers.appendIntWithStrings(courseDurationSeconds, totalSessionTimeText, ", courseDurationSeconds=", ", countdownDurationSeconds=", StringBuilder)
        StringBuilder.append(countdownDurationSeconds)
        StringBuilder.append(", isDoneButtonEnabled=")
        StringBuilder.append(isDoneButtonEnabled)
        StringBuilder.append(')')
        return StringBuilder.toString()
    }

    companion object {
        /**
         * Bit 2 of mask keeps item's selectedDuration and bit 4 keeps its totalSessionTimeText.
         * doneButtonEnabled is always taken from the argument, and the list and both second counts
         * always come from item. Example: mask 6 ignores duration and text and only changes the
         * Done flag.
         */
        fun copy(
            item: AddTimeSettingsViewItem,
            duration: DurationItem,
            text: String,
            doneButtonEnabled: Boolean,
            mask: Int
        ): AddTimeSettingsViewItem {
            var selectedDuration = duration
            var totalSessionTimeText = text
            var isDoneButtonEnabled = doneButtonEnabled

            if (mask and 2 != 0) selectedDuration = item.selectedDuration
            if (mask and 4 != 0) totalSessionTimeText = item.totalSessionTimeText


            // The list is passed on as is, so the copy shares item's ArrayList rather than holding
            // a new one.
            return AddTimeSettingsViewItem(
                item.addTimeDurations,
                selectedDuration,
                totalSessionTimeText,
                item.courseDurationSeconds,
                item.countdownDurationSeconds,
                isDoneButtonEnabled
            )        }
    }
}
