package app.settings3

/**
 * How many days must pass after the My List e-mail prompt was shown before it may show again.
 */
class CooldownSettingsRepository(val cooldownDays: Int = DEFAULT_COOLDOWN_DAYS) {
    companion object {
        const val DEFAULT_COOLDOWN_DAYS = 30
    }
}
