/*
 * Two settings sheet variants, each with its lowercase string value.
 */
package org.quasania.android.analytics.model

enum class SettingsSheetVariant(val value: String) {
    Practice("practice"),
    General("general")
}
