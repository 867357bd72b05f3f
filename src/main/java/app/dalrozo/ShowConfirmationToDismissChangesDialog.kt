package app.dalrozo

/**
 * Event asking for a confirmation dialog before the changes made to the playlist are dismissed.
 *
 * The [viewItem] holds the state of the editable playlist at that moment.
 */
data class ShowConfirmationToDismissChangesDialog(val viewItem: DalroZoViewItem) :
    NavigationState() {
    /**
     * Exposes the snapshot so the dialog can restore or discard it.
     */
    override fun getState(): DalroZoViewItem = this.viewItem
}
