/*
 * Pairs a birthday code with the widget model that is shared with it.
 */
package app.invite5

data class BirthdayShareModel(val birthdayCode: String, val widget: ValnoNixModel)
