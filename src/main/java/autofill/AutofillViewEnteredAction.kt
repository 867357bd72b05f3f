/*
 * Tells the autofill manager that the virtual view with the stored id was entered, using the given
 * edges as its bounds.
 */
package autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager

class AutofillViewEnteredAction(
    private val holder: AuthorDomainMapper,
    private val viewId: Int
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        holder.autofill.manager.notifyViewEntered(holder.view, viewId, Rect(left, top, right, bottom))
    }
}
