/*
 * Abstract base for onboarding effects, typed as a Command, with no members of its own.
 */
package app.onboarding6;

import app.flow3.Command;

public abstract class OnboardingEffect implements Command {
}
