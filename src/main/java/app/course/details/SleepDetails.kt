/*
 * Immutable sleep-related flags plus an optional closing method; every field defaults to false or
 * null.
 */
package app.course.details

import org.quasania.android.analytics.model.BottomSheetClosingMethod

data class SleepDetails(
    val isSleepTalk: Boolean = false,
    val isIxriDor: Boolean = false,
    val isBelneVioDismissed: Boolean? = null,
    val bottomSheetClosingMethod: BottomSheetClosingMethod? = null
)
