/*
 * Precomputes an int table indexed by OnboardingStage ordinal so that branches can be chosen by
 * stage.
 */
package app.onboarding6;

// Lookup table from OnboardingStage ordinals to switch branches.
public abstract class PageFlowSwitchMap {
    public static final int[] STAGE_SWITCH_MAP;

    static {
        // The table has one slot per stage constant; slots 0, 1 and 2 hold 1, 2 and 3, and any
        // slot after those stays 0.
        int[] mapping = new int[OnboardingStage.values().length];
        try {
            OnboardingStage stage = OnboardingStage.StartingOut;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OnboardingStage stage = OnboardingStage.StartingOut;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OnboardingStage stage = OnboardingStage.StartingOut;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        STAGE_SWITCH_MAP = mapping;
    }
}
