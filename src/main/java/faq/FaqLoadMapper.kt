package faq

import app.faq.ui.FaqListRequest
import app.faq.ui.FaqViewItem

/**
 * With [mode] 0 this maps the list returned by our FAQ's use case into a view item.
 * With any other mode it sends a 'view loaded' state for a generated view item
 * to the view model.
 */
class FaqLoadMapper(
    private val viewModel: FaqViewModel,
    private val mode: Int,
): Function1<Any?, Any?> {
    /**
     * Mode 0 maps a raw list to a view item; other modes publish it.
     */
    override fun invoke(data: Any?): Any? {
        return when (mode) {
            0 -> {
                // Fails with ClassCastException if the flow emits something other than a list.
                val list = data as List<*>
                viewModel.domainMapper.map(FaqListRequest(list, FaqSections.DEFAULT)) as FaqViewItem
            }
            else -> {
                // A null view item is ignored, leaving the state unchanged.
                val viewItem = data as FaqViewItem?
                if (viewItem != null) {
                    viewModel.state.send(ViewLoaded(viewItem))
                }
                // Returns Unit because the success callback's result is unused.
                Unit
            }
        }
    }
}
