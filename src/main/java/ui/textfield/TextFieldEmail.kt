/*
 * Email field that is valid only when the text is non-empty and matches Android's email address
 * pattern.
 */
package ui.textfield

import android.text.TextUtils
import android.util.Patterns
import textinput.ListFactory

data class TextFieldEmail(
  override val text: String,
  override val placeholder: String,
  override val maxLength: Int = Int.MAX_VALUE // No specific length limit for email
) : ListFactory() {

  override fun isValid(): Boolean {
    // Empty text fails before the pattern is tried.
    return !TextUtils.isEmpty(text) &&
        Patterns.EMAIL_ADDRESS.matcher(text).matches()
  }
}
