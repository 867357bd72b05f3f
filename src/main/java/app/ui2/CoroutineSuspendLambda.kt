/*
 * Two suspend bodies for a CourseViewModel, each run to completion without suspending. Case 0
 * recomputes the feed section state from its current mode and the filter text. Any other case
 * rewrites every debugger event with its flag cleared. invoke builds a fresh instance through
 * create and runs invokeSuspend on it.
 */
package app.ui2

import app.coroutine5.CourseViewModel
import app.coroutine5.EmptyFeedSource
import app.coroutine5.FeedSectionPlain
import app.coroutine5.FeedSectionState
import app.coroutine5.FeedSectionWithText
import app.coroutine5.ItemListSection
import app.debugger.DebuggerEventItem

/**
 * Suspend bodies that refresh the state flows of [target]; [caseId] selects which one.
 */
class CoroutineSuspendLambda(
    val target: CourseViewModel,
    continuation: lx.a?,
    val caseId: Int,
) : nx.i_2(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Each call yields a new instance, so runs share no lambda state. Any non-zero caseId maps to
     * 1, which selects the same branch.
     */
    override fun create(value: Any?, continuation: lx.a): lx.a =
        when (caseId) {
            0 -> CoroutineSuspendLambda(target, continuation, 0)
            else -> CoroutineSuspendLambda(target, continuation, 1)
        }
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as r00.b0_2, p2 as lx.a) as CoroutineSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            0 -> {
                com.bumptech.glide.e_2.O(result)
                val uiState = target.uiState
                // Only the mode of the current state is used; the rest of the state is rebuilt
                // around it.
                val source = (uiState.value as FeedSectionState).mode
                if (source is EmptyFeedSource) {
                    val text = target.filterText.value as CharSequence?
                    val next: FeedSectionState = if (text != null && text.length != 0) {
                        FeedSectionWithText(source)
                    } else {
                        FeedSectionPlain(source)
                    }
                    uiState.m(null, next)
                } else if (source is ItemListSection) {
                    uiState.m(null, FeedSectionPlain(source))
                }
                Unit
            }
            else -> {
                com.bumptech.glide.e_2.O(result)
                val events = target.events
                val states = events.value as Iterable<DebuggerEventItem>
                // Each event is replaced by copyWith(it, false); an empty list is written back as
                // an empty list.
                val copied = states.map { DebuggerEventItem.copyWith(it, false) }
                events.m(null, copied)
                Unit
            }
        }
    }
}
