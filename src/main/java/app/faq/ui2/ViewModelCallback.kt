/*
 * Function object used twice in EventHandler's load chain. Kind 0 casts the input to a list and
 * maps it with FaqListConfig into a ViewItem; any other kind posts a non-null ViewItem as
 * ViewLoaded and returns Unit.
 */
package app.faq.ui2

import app.faq.ui.FaqItemsList
import app.faq.ui.ViewItem

class ViewModelCallback(val viewModel: EventHandler, val kind: Int): (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (this.kind) {
            0 -> this.viewModel.domainMapper.map(FaqItemsList(p as List<*>, FaqListConfig)) as ViewItem
            else -> {
                val viewItem = p as ViewItem?
                if (viewItem != null) this.viewModel.viewState.post(ViewLoaded(viewItem))
                Unit
            }
        }
}
