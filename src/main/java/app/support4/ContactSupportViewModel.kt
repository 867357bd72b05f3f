/*
 * Serves the contact support handler as the event processor, and seeds state with a Loaded form
 * from the mapper before the base class attaches the navigator.
 */
package app.support4

import androidx.lifecycle.LiveData
import app.flow3.ComposableScope
import app.contactsupport.ContactSupportEventHandler
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper

class ContactSupportViewModel(
    val eventProcessor: ContactSupportEventHandler,
    val domainMapper: Mapper<Unit, ContactSupportViewItem>,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        val state = this.state
        // Seeding only happens while state is empty, so a later attach keeps whatever state
        // already exists.
        if (state.value == null) {
            // The !! throws if the mapper returns null.
            val viewItem = domainMapper.map(Unit)!!

            val success = Loaded(viewItem = viewItem)

            state.value = success
        }

        return super.attachNavigator(navigator)
    }
}
