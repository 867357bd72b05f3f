/*
 * A create-account action carrying a view item, with data-class equality.
 */
package app.signin

data class Error(val viewItem: CreateAccountViewItem) : CreateAccountAction()
