/*
 * Optional field: any text, even empty, is valid up to maxLength, which defaults to 250.
 */
package ui.textfield

import textinput.ListFactory

data class TextFieldOptional(
  override val text: String,
  override val placeholder: String,
  override val maxLength: Int = 250,
  val maxLengthError: String
) : ListFactory() {

  override fun isValid(): Boolean {
    return text.length <= maxLength
  }
}
