/*
 * Callback that pushes a value into the view model's state for kind 0, and otherwise sends it as a
 * ContentSelected id.
 */
package app.course.events

class ForwardingAction(
    val owner: DownloadedCoursesViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> owner.state.accept(it as CourseState)
            else -> owner.onEvent(ContentSelected(id = it as String))
        }
    }
}
