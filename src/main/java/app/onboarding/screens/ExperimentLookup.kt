/*
 * Finds the onboarding screen whose id equals the given string, or null.
 */
package app.onboarding.screens

object ExperimentLookup {
    fun findById(id: String): OnboardingScreen? {
        return OnboardingScreen.entries.find { it.id == id }
    }
}
