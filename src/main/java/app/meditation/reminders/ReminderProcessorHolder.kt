package app.meditation.reminders

import app.flow3.BaseViewModel

class ReminderProcessorHolder(override val eventProcessor: ReminderEventProcessor) : BaseViewModel()
