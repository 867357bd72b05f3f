/*
 * Turns three steps of EmailPreferencesViewModel into one-argument functions, chosen by value.
 * Value 0 maps a NotificationPermissionModel through domainMapper, value 1 posts a view item as a
 * ViewLoadedEvent, and any other value passes an event to handleEvent.
 */
package app.emailpreferences

import app.notification.internal.NotificationPermissionModel
import app.emailpreferences.FeatureToggle as EmailPreferencesEvent
import kotlin.Unit
import kotlin.jvm.functions.Function1

class EmailPreferencesViewModelFunction(@JvmField val argValue: EmailPreferencesViewModel, @JvmField val value: Int) :
    Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (value) {
        0 -> {
            arg as NotificationPermissionModel
            argValue.domainMapper.map(arg)
        }

        1 -> {
            arg as EmailPreferencesViewItem
            argValue.state.postValue(ViewLoadedEvent(arg))
            Unit
        }

        else -> {
            arg as EmailPreferencesEvent
            argValue.handleEvent(arg)
            Unit
        }
    }

}
