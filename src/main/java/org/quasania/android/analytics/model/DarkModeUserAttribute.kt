/*
 * Dark mode setting as reported to analytics. fromId matches the stored string exactly, so an
 * unknown value such as "dark" falls back to SystemDefault.
 */
package org.quasania.android.analytics.model

enum class DarkModeUserAttribute(val value: String) {
    SystemDefault("system_default"),
    On("on"),
    Off("off");

    companion object {
        fun fromId(value: String): DarkModeUserAttribute {
            return entries.firstOrNull { it.value == value } ?: SystemDefault
        }
    }
}
