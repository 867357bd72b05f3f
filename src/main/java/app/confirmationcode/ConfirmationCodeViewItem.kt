/*
 * Holds what the confirmation code screen renders. The enrollment callback fills it with an empty
 * code, no error, loading hidden and resend shown.
 */
package app.confirmationcode

import org.quasania.presentation.features.confirmationcode.ConfirmationCodeSource

data class ConfirmationCodeViewItem(
    val email: String,
    val userId: String?,
    val source: ConfirmationCodeSource,
    val codeInput: String,
    val errorMessage: String?,
    val isLoadingVisible: Boolean,
    val isResendVisible: Boolean,
    val isEnrolledInOptimizedLanding: Boolean,
)
