/*
 * Posts each value it receives to the view model's state as Loaded.
 */
package app.profile

class ProfileStateMapper(
    private val viewModel: ProfileViewModel
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        viewModel.state.postValue(p1 as Loaded)
    }
}
