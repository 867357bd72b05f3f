/*
 * Holds text field state with no validity rule of its own beyond ListFactory's.
 */
package ui.textfield

import textinput.ListFactory

data class TextFieldDefault(
  override val text: String,
  override val placeholder: String,
  override val maxLength: Int
) : ListFactory()
