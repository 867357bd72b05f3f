/*
 * Implementation of OnboardingStepMarker with no members; its instances carry no state.
 */
package app.onboarding5;

public final class DefaultOnboardingStep implements OnboardingStepMarker {
}
