/*
 * Builds two tables, for the cached and the domain onboarding step enums, that map each constant's
 * ordinal to a fixed case number for switches. Both are filled once, when the class is first used.
 */
package app.onboarding4;

import app.cache.proto.LongBoardingCurrentStep;

import domain.LongBoardingStep;

/**
 * Ordinal lookup tables for switches over the cached and the domain onboarding step enums.
 */
public abstract class ScreenSwitchMap {
    /**
     * LevelOfExperience 1, OnboardingCarousel 2, Paywall 3, Home 4; any other cached step reads 0.
     */
    public static final int[] $SwitchMap$app$cache$proto$LongBoardingCurrentStep;
    /**
     * Same numbers as the cached table, plus Undefined as 5, so steps 1 to 4 line up across both
     * enums.
     */
    public static final int[] $SwitchMap$domain$LongBoardingStep;

    static {
        int[] cacheSteps = new int[LongBoardingCurrentStep.values().length];
        // Each entry has its own catch, so a missing constant only leaves its slot at 0 and does
        // not stop the class from loading.
        try {
            cacheSteps[LongBoardingCurrentStep.LevelOfExperience.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cacheSteps[LongBoardingCurrentStep.OnboardingCarousel.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cacheSteps[LongBoardingCurrentStep.Paywall.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cacheSteps[LongBoardingCurrentStep.Home.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cache$proto$LongBoardingCurrentStep = cacheSteps;
        int[] steps = new int[LongBoardingStep.values().length];
        try {
            steps[LongBoardingStep.LevelOfExperience.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            steps[LongBoardingStep.OnboardingCarousel.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            steps[LongBoardingStep.Paywall.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            steps[LongBoardingStep.Home.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            steps[LongBoardingStep.Undefined.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$domain$LongBoardingStep = steps;
    }
}
