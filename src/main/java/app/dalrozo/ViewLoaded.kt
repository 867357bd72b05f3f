package app.dalrozo

/**
 * Event emitted once the editable playlist has been loaded.
 *
 * The [viewItem] holds the state needed to render the list.
 */
data class ViewLoaded(val viewItem: DalroZoViewItem) :
    NavigationState() {
    /**
     * Exposes the loaded state as the current navigation state.
     */
    override fun getState(): DalroZoViewItem = this.viewItem
}
