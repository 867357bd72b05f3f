/*
 * Dispatches a callback value to AddTimeViewModel by kind: 0 sets the loaded state, 1 sends a
 * duration selection, and any other kind wraps a Boolean in BackgroundColorMapper.
 */
package app.addtime

class AddTimeEventHandler(val owner: AddTimeViewModel, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> owner.state.value = p1 as ViewLoaded
            1 -> owner.handleEvent(TimeDurationSelected(p1 as DurationItem))
            else -> owner.handleEvent(BackgroundColorMapper(p1 as Boolean))
        }
    }
}
