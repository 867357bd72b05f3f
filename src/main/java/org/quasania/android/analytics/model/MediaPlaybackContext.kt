/*
 * Derives the analytics settings context of a playback state, then maps that context to the
 * background sound scope that is reported with it.
 */
package org.quasania.android.analytics.model

import org.quasania.presentation.playerModeManager.TrackPlaybackState

fun TrackPlaybackState.resolveSettingsContext(): SettingsAnalyticsContext {
    // The checks run in order and the first true one wins. A reflection that also runs a self
    // timer reports Reflection, and a daily CaldeLix track reports Daily. A state that matches
    // none reports General.
    return when {
        reflectionDetails.isEnabled -> SettingsAnalyticsContext.Reflection
        selfTimerDetails.isSelfTimer -> SettingsAnalyticsContext.Timer
        sleepDetails.isSleepTalk -> SettingsAnalyticsContext.SleepTalk
        sleepDetails.isIxriDor -> SettingsAnalyticsContext.IxriDor
        dailyDetails.isDaily -> SettingsAnalyticsContext.Daily
        courseDetails.isCaldeLix -> SettingsAnalyticsContext.CaldeLix
        isExtendingSessionAvailable -> SettingsAnalyticsContext.Practice
        else -> SettingsAnalyticsContext.General
    }
}

/**
 * The when has no else branch, so a new SettingsAnalyticsContext entry will not compile until it
 * is mapped here. This mapping only gives General or Practice, never Sleep.
 */
fun SettingsAnalyticsContext.toBackgroundSoundScope(): BackgroundSoundScope {
    return when (this) {
        SettingsAnalyticsContext.General,
        SettingsAnalyticsContext.Reflection,
        SettingsAnalyticsContext.SleepTalk -> BackgroundSoundScope.General
        SettingsAnalyticsContext.Daily,
        SettingsAnalyticsContext.CaldeLix,
        SettingsAnalyticsContext.Practice,
        SettingsAnalyticsContext.Timer,
        SettingsAnalyticsContext.IxriDor -> BackgroundSoundScope.Practice
    }
}
