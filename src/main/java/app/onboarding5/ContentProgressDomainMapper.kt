package app.onboarding5

/**
 * Common supertype of the onboarding steps and their markers.
 */
interface ContentProgressDomainMapper
