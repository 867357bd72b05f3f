package app.localsettings2

import app.util.optional.Optional2

/**
 * Whether the profile shows practice and total minutes abbreviated; each minutes flag is absent
 * until the user sets it, and then follows [isShowingAbbreviatedUserStats].
 */
data class AbbreviatedUserStats(
    val isPracticeMinutesAbbreviated: Optional2<Boolean>,
    val isTotalMinutesAbbreviated: Optional2<Boolean>,
    val isShowingAbbreviatedUserStats: Boolean,
)
