/*
 * Holds an experiment outcome as a nullable variant model plus three flags, with a readable
 * toString and an all-negative DEFAULT.
 */
package app.di2

import app.onboarding.screens.ExperimentVariantModel

data class ExperimentResult(
    val experimentVariantModel: ExperimentVariantModel?,
    val isReadyForActivation: Boolean,
    val isWinningVariant: Boolean,
    val isUserEnrolled: Boolean,
) {
    @Suppress("ComplexMethod")
    override fun toString(): String = buildString {
        append("Result(")
        append("experimentVariantModel=").append(experimentVariantModel)
        append(", isReadyForActivation=").append(isReadyForActivation)
        append(", isWinningVariant=").append(isWinningVariant)
        append(", isUserEnrolled=").append(isUserEnrolled)
        append(")")
    }

    companion object {
        @JvmField
        val DEFAULT = ExperimentResult(
            experimentVariantModel = null,
            isReadyForActivation = false,
            isWinningVariant = false,
            isUserEnrolled = false,
        )
    }
}
