package org.quasania.presentation.features.confirmationcode

/**
 * Where the confirmation code screen was opened from: the onboarding sign-in (the default) or a
 * sign-in deep link.
 */
enum class ConfirmationCodeSource {
    Onboarding,
    DeepLink,
}
