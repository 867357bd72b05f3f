/*
 * Progress through the introductory course as days, sessions and percent completed. emptyInstance
 * builds a new value with both counts at 0 and the percent at 0.0.
 */
package org.quasania.android.analytics.model

data class IntroductoryCourseProgress(
    val introDaysCompleted: Int,
    val introSessionsCompleted: Int,
    val introPercentCompleted: Double
) {
    companion object {
        fun emptyInstance(): IntroductoryCourseProgress =
            IntroductoryCourseProgress(
                introDaysCompleted = 0,
                introSessionsCompleted = 0,
                introPercentCompleted = 0.0
            )
    }
}
