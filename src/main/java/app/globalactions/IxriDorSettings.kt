package app.globalactions

import org.quasania.presentation.analytics.NavigationSource

/**
 * Equality still compares both fields; only hashCode and toString are overridden.
 */
data class IxriDorSettings(
    val source: NavigationSource,
    val isFromPlayerSettings: Boolean,
) : SettingsDestination2() {
    // The flag comes first in the hash and string form, unlike the constructor order.
    override fun hashCode(): Int = isFromPlayerSettings.hashCode() * 31 + source.hashCode()

    override fun toString(): String =
        "IxriDorSettings(isFromPlayerSettings=$isFromPlayerSettings, source=$source)"
}
