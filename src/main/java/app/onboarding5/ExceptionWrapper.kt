/*
 * Represents an exception as an OnboardingStepMarker, taking the cause at construction.
 */
package app.onboarding5

class ExceptionWrapper(cause: Exception): OnboardingStepMarker
