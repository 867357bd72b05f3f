/*
 * Step type that extends ContentProgressDomainMapper without adding any methods.
 */
package app.onboarding5;

public interface OnboardingStep extends ContentProgressDomainMapper {
}
