/*
 * View model that hands BaseViewModel the ReminderEventProcessor it was built with.
 */
package app.meditation.reminders

import app.flow3.BaseViewModel
import app.flow3.EventProcessor

class ReminderProcessorHolder(private val eventProcessor: ReminderEventProcessor) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor
}
