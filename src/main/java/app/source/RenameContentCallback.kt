/*
 * Acts as one of two single-argument callbacks, chosen by classId: id 0 unwraps an optional view
 * item and posts it as ViewLoaded state, and any other id forwards its argument, cast to a String,
 * as a NameChange event to the view model.
 */
package app.source

import app.util.optional.Optional2

class RenameContentCallback(
    private val viewModel: RenameContentViewModel,
    private val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val viewItem = (p1 as Optional2<*>).getOrNull() as RenameContentViewItem?
                if (viewItem != null) {
                    viewModel.state.postValue(ViewLoaded(viewItem))
                }
            }
            else -> {
                viewModel.handleEvent(NameChange(p1 as String))
            }
        }
        return Unit
    }
}
