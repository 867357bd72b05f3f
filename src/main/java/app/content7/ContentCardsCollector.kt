/*
 * Builds a flow from store through com.braze.jetpackcompose.contentcards.b_2, wraps it with
 * h1.h_2.I and u00.m.n, and collects it into a ReflectionFlowMapper around a FlowCollector bound
 * to scope. The mode given at construction picks one of two fixed sets of integer arguments, and
 * nothing else differs between the branches.
 */
package app.content7

import app.cache2.ReflectionFlowMapper

class ContentCardsCollector(
    private val store: i0.z_2,
    private val scope: a3.d3_2,
    private val mode: Int,
) {
    suspend fun collectCards() {
        // Mode 0 uses 8, 0 and 10, while every other value, negatives included, uses 9, 1 and 11.
        // The function suspends inside collect.
        when (mode) {
            0 -> {
                val flow1 = com.braze.jetpackcompose.contentcards
                    .b_2(
                        store,
                        8,
                    )
                u00.m
                    .n(
                        h1.h_2.I(
                            flow1,
                        ),
                    ).collect(
                        ReflectionFlowMapper(
                            FlowCollector(
                                scope,
                                0,
                            ),
                            10,
                        ),
                    )
            }
            else -> {
                val flow2 = com.braze.jetpackcompose.contentcards
                    .b_2(
                        store,
                        9,
                    )
                u00.m
                    .n(
                        h1.h_2.I(
                            flow2,
                        ),
                    ).collect(
                        ReflectionFlowMapper(
                            FlowCollector(
                                scope,
                                1,
                            ),
                            11,
                        ),
                    )
            }
        }
    }
}
