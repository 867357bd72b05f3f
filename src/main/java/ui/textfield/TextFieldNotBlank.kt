/*
 * Required field: the text must contain a non-whitespace character and be at most maxLength
 * characters, so "   " fails.
 */
package ui.textfield

import textinput.ListFactory

data class TextFieldNotBlank(
  override val text: String,
  override val placeholder: String,
  override val maxLength: Int,
  val maxLengthError: String
) : ListFactory() {

  override fun isValid(): Boolean {
    return text.isNotBlank() && text.length <= maxLength
  }
}
