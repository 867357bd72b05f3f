/*
 * Maps OnboardingScreen ordinals to case numbers: ACCOUNT_CREATION gets 1, PAYWALL 2 and
 * INTRO_COURSE_3 3, while NONE stays at 0, which no case uses.
 */
package app.onboarding.screens;

public abstract class OnboardingScreenSwitchMap {
    public static final int[] $SwitchMap$app$onboarding$screens$OnboardingScreen;

    static {
        int[] iArr = new int[OnboardingScreen.values().length];
        // Each slot is filled in its own try, so an absent constant only leaves its slot at 0.
        try {
            iArr[OnboardingScreen.ACCOUNT_CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OnboardingScreen.PAYWALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OnboardingScreen.INTRO_COURSE_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$screens$OnboardingScreen = iArr;
    }
}
