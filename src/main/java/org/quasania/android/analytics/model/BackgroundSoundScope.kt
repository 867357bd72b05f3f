/*
 * Scopes of background sound, each carrying the lowercase string reported in analytics.
 */
package org.quasania.android.analytics.model

enum class BackgroundSoundScope(val value: String) {
    Practice("practice"),
    General("general"),
    Sleep("sleep")
}
