package tv

/** A state of the help screen. */
sealed class FAQInfoState

/** The FAQ entries are being loaded. */
object FAQInfoLoadingState : FAQInfoState()

/** The FAQ sections that were loaded; none when loading failed. */
data class FAQInfoLoadedState(val sections: List<FAQSection>) : FAQInfoState()
