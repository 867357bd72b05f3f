/*
 * A create-account state holding the view item that GoogleSignInProcessor emits.
 */
package app.signin

data class ViewLoaded(val viewItem: CreateAccountViewItem) : CreateAccountAction()
