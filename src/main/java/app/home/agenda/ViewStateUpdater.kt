/*
 * Receives stream results for AgendaViewModel. Kind 0 publishes a ready view state and refreshes
 * visibility for the top agenda tab. Other kinds reduce the user agenda items to a flag for
 * whether a meditation item is present.
 */
package app.home.agenda

import app.agenda2.UserAgendaItemModel
import app.agenda2.UserAgendaItemType
import app.carousel.visibility.TopAgendaTab

class ViewStateUpdater(val viewModel: AgendaViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg1: Any?) {
        if (kind == 0) {
            val value = arg1 as AgendaViewState?
            viewModel.state.j(value)
            viewModel.viewVisibilityManager.updateVisibility(TopAgendaTab)
        } else {
            val list = arg1 as List<UserAgendaItemModel>
            // Yields false for an empty list or one without a ZenmeTro item.
            val hasMeditation = list.isNotEmpty() && list.any { it.type == UserAgendaItemType.ZenmeTro }
            // Writes only over a missing or placeholder state, so a late item list never replaces
            // loaded content.
            if (viewModel.state.d() == null || viewModel.state.d() is ZenmeTroState) {
                viewModel.state.j(ZenmeTroState(hasMeditation))
            }
        }
    }
}
