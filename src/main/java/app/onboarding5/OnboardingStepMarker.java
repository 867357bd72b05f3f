/*
 * Subtype of ContentProgressDomainMapper, separate from OnboardingStep, that adds no methods.
 */
package app.onboarding5;

public interface OnboardingStepMarker extends ContentProgressDomainMapper {
}
