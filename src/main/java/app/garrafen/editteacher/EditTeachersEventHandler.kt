/*
 * Function objects that feed the edit-teachers view model: one stores a new view item in state,
 * the others wrap their input as an event for handleEvent.
 */
package app.garrafen.editteacher

class EditTeachersEventHandler(private val viewModel: GarraFenEditTeachersViewModel) : (GarraFenEditTeachersViewItem) -> Unit {
    override fun invoke(newViewItem: GarraFenEditTeachersViewItem) {
        with(viewModel) {
            // If state is already ViewLoaded, only viewItem is replaced and the initial item is
            // kept; if state is null or any other type, both fields get the new item.
            state.value = state.value?.let {
                if (it is ViewLoaded)
                    it.copy(viewItem = newViewItem)
                else null
            } ?: ViewLoaded(newViewItem, newViewItem)
        }
    }
}

class TeacherToggledHandler(private val viewModel: GarraFenEditTeachersViewModel) : (Teacher) -> Unit {
    override fun invoke(teacher: Teacher) {
        viewModel.handleEvent(TeacherToggled(teacher))
    }
}

class SectionSelectedHandler(private val viewModel: GarraFenEditTeachersViewModel) : (SectionOption) -> Unit {
    override fun invoke(option: SectionOption) {
        viewModel.handleEvent(SectionSelected(option))
    }
}
