/*
 * Exposes the injected ReminderEventProcessor to BaseViewModel as the processor returned by
 * getEventProcessor.
 */
package reminders

import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.meditation.reminders.ReminderEventProcessor

class ReminderEventProvider(
    @JvmField val eventProcessor: ReminderEventProcessor
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }
}
