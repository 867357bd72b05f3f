/*
 * Loads the notification settings screen when a navigator is attached. It builds six streams,
 * combines their latest values into a ViewLoaded state through the domain mapper, and posts each
 * result into state. Attaching again once state holds a value starts nothing new and only runs the
 * base attach.
 */
package app.dalrevio

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import dndmanager.DontDisturbManager
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import moment.usecase.ObserveMomentListUseCase
import app.notifications2.CylaRixObserver
import app.quote4.GetQuotesUseCase
import app.reminders2.BillingClient as GetRemindersOptionsUseCase
import app.util.optional.Optional2
import app.util3.subscribeFlowable
import io.reactivex.rxjava3.core.Flowable
import moments.MomentSettingsModel
import notificationpermission.NotificationPermissionModel
import org.quasania.android.domain.reminders.model.ReminderOption
import app.quotes.QuotesSettingsModel
import timber.log.Timber

class SettingsViewModel internal constructor(
	private val eventProcessor: EventProcessor,
	val getRemoteNotificationPermissionStatus: NotificationManagerCompat,
	val getMomentsSettings: ObserveMomentListUseCase,
	val getQuotesSettingsUseCase: GetQuotesUseCase,
	val getRemindersOptions: GetRemindersOptionsUseCase,
	val getEmailNotificationSettings: ObserveEmailNotificationSettingsUseCase,
	val getDontDisturbSettings: CylaRixObserver,
	internal val domainMapper: DalreVioMapper,
	val dontDisturbManager: DontDisturbManager
) : BaseViewModel() {

	override fun getEventProcessor(): EventProcessor = eventProcessor

	override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
		// Loading runs only while state has no value, and clearing disposables first drops any
		// subscription from an earlier attach that never emitted.
		if (state.value == null) {
			disposables.clear()
			val momentsSettings = getMomentsSettings.buildSingle(null)
			val remindersOptions = getRemindersOptions.buildSingle(null)
			// The manager is read once, at attach time, and that value is the input the
			// do-not-disturb observer stream is built from.
			val isDoNotDisturbEnabled = dontDisturbManager.isEnabled()
			val dontDisturbSettings = getDontDisturbSettings.buildSingle(isDoNotDisturbEnabled)
			// Whether the device lets the app post notifications, read when the screen opens.
			val remoteNotificationPermissionStatus = Flowable.fromCallable { getRemoteNotificationPermissionStatus.areNotificationsEnabled() }
			val emailNotificationSettings = getEmailNotificationSettings.buildSingle(null)
			val quotesSettings = getQuotesSettingsUseCase.buildSingle(null)
			// Nothing emits until each of the six streams has emitted at least once (case 0 of
			// SettingsStateCombiner: the settings mapped to the screen's view item).
			val settingsState = Flowable.combineLatest(
				momentsSettings,
				remindersOptions,
				dontDisturbSettings,
				remoteNotificationPermissionStatus,
				emailNotificationSettings,
				quotesSettings
			) { moments, reminders, dnd, push, email, quotes ->
				ViewLoaded(
					domainMapper.buildViewItem(
						Params(
							moments as Optional2<MomentSettingsModel>,
							quotes as Optional2<QuotesSettingsModel?>,
							reminders as ReminderOption,
							dnd as Boolean,
							NotificationPermissionModel(push, email as Boolean)
						)
					)
				)
			}
			// postValue accepts emissions from any thread. An error is only logged with Timber, so
			// state keeps its previous value.
			disposables.add(settingsState.subscribeFlowable({ state.postValue(it) }, { Timber.e(it) }))
		}

		// The base class finishes attaching and returns the LiveData, whether or not loading
		// started here.
		return super.attachNavigator(navigator)
	}
}
