package av

import app.help.HelpPage

/** A state of the about screen. */
sealed class AboutState

/** The about pages are being loaded. */
object AboutLoadingState : AboutState()

/** The about pages that were loaded; none when loading failed. */
data class AboutLoadedState(val sections: List<AboutSection>) : AboutState()

/** One about page: which one, its title and its HTML content. */
data class AboutSection(val page: HelpPage, val title: String, val content: String)
