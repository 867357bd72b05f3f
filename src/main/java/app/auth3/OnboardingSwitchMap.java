/*
 * Builds a static int table sized to the number of OnboardingStep constants. It sets entry 0 to
 * case number 1, and every other entry stays 0.
 */
package app.auth3;

import app.onboarding.OnboardingStep;

public abstract class OnboardingSwitchMap {
    public static final int[] $SwitchMap$app$onboarding$OnboardingStep;

    static {
        int[] map = new int[OnboardingStep.values().length];
        // If the constant is missing at runtime, the catch swallows NoSuchFieldError and the entry
        // stays 0.
        try {
            OnboardingStep step = OnboardingStep.OnboardAccountCreation;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$onboarding$OnboardingStep = map;
    }
}
