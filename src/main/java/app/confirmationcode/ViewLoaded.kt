/*
 * Screen action that carries a loaded confirmation code form; of only wraps the item.
 */
package app.confirmationcode

data class ViewLoaded(val viewItem: ConfirmationCodeViewItem) : ScreenAction() {
    companion object {
        fun of(viewItem: ConfirmationCodeViewItem): ViewLoaded = ViewLoaded(viewItem)
    }
}
