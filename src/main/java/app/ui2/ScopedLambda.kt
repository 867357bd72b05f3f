/*
 * Composable wrapper for a CourseViewModel. Case 0 calls m8.h_2.y and any other case calls
 * ActionRunner.s. Both pass the stored flags with bit 1 set through updateChangedFlags, and the
 * incoming int is ignored.
 */
package app.ui2

import di.Composer

import app.store.ComposeHelpers

import app.coroutine5.CourseViewModel
import app.credentials.ActionRunner

class ScopedLambda(
    val target: CourseViewModel,
    val flags: Int,
    val caseId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(recv: Composer, arg: Int) {
        val changed = ComposeHelpers.updateChangedFlags(flags or 1)
        if (caseId == 0) {
            m8.h_2.y(target, recv, changed)
        } else {
            ActionRunner.s(target, recv, changed)
        }
    }
}
