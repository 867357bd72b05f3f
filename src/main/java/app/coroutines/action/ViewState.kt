package app.coroutines.action

import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialViewItem

/** The state of the open access trial dialog: the view item it shows. */
sealed class ViewState {
    abstract val viewItem: OpenAccessTrialViewItem
}
