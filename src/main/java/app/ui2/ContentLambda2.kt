/*
 * Composable content dispatcher. Each instance calls one screen-level function with the captured
 * state, the composer and the view model, and caseId picks which function that is.
 */
package app.ui2

import di.Composer

import app.store.ComposeHelpers

import app.activity2.PurchaseStatus
import app.coroutine5.CourseViewModel
import app.credentials.ActionRunner
import app.overlay.OverlayContent
import app.resolve.ResolveHelper
import app.ui5.AppUtils

/**
 * Composable content bodies; [caseId] selects which one is shown.
 */
class ContentLambda2 private constructor(
    val caseId: Int,
    val state: SafeAreaState,
    val target: CourseViewModel,
) : Function2<Composer, Int, Unit> {

    /**
     * The flags argument is accepted but not stored; only caseId selects the body.
     */
    constructor(
        state: SafeAreaState,
        target: CourseViewModel,
        flags: Int,
        caseId: Int,
    ) : this(caseId, state, target)

    /**
     * Shorthand that always builds case 0; flags is again discarded.
     */
    constructor(
        target: CourseViewModel,
        state: SafeAreaState,
        flags: Int,
    ) : this(0, state, target)

    /**
     * The incoming changed value is not forwarded. Each body gets fixed flags passed through
     * updateChangedFlags: 73 for case 0 and 583 for every other case.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            0 -> PurchaseStatus.q(ComposeHelpers.updateChangedFlags(73), state, composer, target)
            1 -> AppUtils.c(ComposeHelpers.updateChangedFlags(583), state, composer, target)
            2 -> OverlayContent.b(ComposeHelpers.updateChangedFlags(583), state, composer, target)
            // Cases 3 and 4 call the same function, and so do case 5 and any higher id.
            3 -> ResolveHelper.c(ComposeHelpers.updateChangedFlags(583), state, composer, target)
            4 -> ResolveHelper.c(ComposeHelpers.updateChangedFlags(583), state, composer, target)
            5 -> ActionRunner.b(ComposeHelpers.updateChangedFlags(583), state, composer, target)
            else -> ActionRunner.b(ComposeHelpers.updateChangedFlags(583), state, composer, target)
        }
    }
}
