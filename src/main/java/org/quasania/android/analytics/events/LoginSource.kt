package org.quasania.android.analytics.events

enum class LoginSource(
    val id: String
) {
    /**
     * The id strings are the values sent as "method" and matched by fromId.
     */
    Email("email"),
    Google("GoogleSignIn");

    companion object {
        // Unknown ids fall back to Email.
        fun fromId(id: String): LoginSource = entries.find { it.id == id } ?: Email
    }
}
