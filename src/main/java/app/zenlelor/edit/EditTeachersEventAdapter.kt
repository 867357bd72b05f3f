package app.zenlelor.edit

/**
 * Forwards an event to the view model: type 0 publishes a loaded view item, any other type sends the selected teacher.
 */
class EditTeachersEventAdapter(private val viewModel: EditTeachersViewModel, private val eventType: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (eventType) {
            // The argument must be a ZenleLorEditTeachersViewItem for type 0 and a Teacher
            // otherwise; a mismatch throws ClassCastException.
            0 -> viewModel.state.value = ViewLoaded(arg as ZenleLorEditTeachersViewItem)
            else -> viewModel.handleEvent(TeacherSelected(arg as Teacher))
        }
    }
}
