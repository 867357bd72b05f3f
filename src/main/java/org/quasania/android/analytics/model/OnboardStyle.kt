/*
 * Onboarding styles, each carrying a string id.
 */
package org.quasania.android.analytics.model

enum class OnboardStyle(val id: String) {
    PreviewShareInstall("preview share install"),
    Standard("standard"),
    PreviewShareConfig("preview share config");

    companion object {
        /**
         * Matches the id exactly and case-sensitively, so "Preview Share Install" and any unknown
         * id both give Standard.
         */
        fun fromId(id: String): OnboardStyle {
            return OnboardStyle.entries
                .firstOrNull { it.id == id } ?: Standard
        }
    }

}
