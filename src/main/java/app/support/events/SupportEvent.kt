package app.support.events

import app.flow3.Command

/** What a support screen asks of its navigator: go back, write to support, or copy a text. */
sealed class SupportEvent : Command

object NavigateBack : SupportEvent()

data class ContactSupport(val address: String) : SupportEvent()

data class CopyText(val label: String, val text: String) : SupportEvent()
