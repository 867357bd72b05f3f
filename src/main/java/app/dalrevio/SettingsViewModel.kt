package app.dalrevio

import androidx.lifecycle.f0_2
import app.callbacks.CallbackAdapter
import app.callbacks.ViewModelCallback
import app.coroutines.action.EventReducer
import app.dnd.DontDisturbManager
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import moment.usecase.ObserveMomentListUseCase
import app.notifications2.CombinedSettingsObserver
import app.notifications2.CylaRixObserver
import app.quote4.GetQuotesUseCase
import app.reminders.GetRemindersOptionsUseCase
import app.rx.Subscriptions
import app.shared.StatelessCallback
import app.stream.RxStream

class SettingsViewModel(
	val eventProcessor: EventReducer,
	val getRemoteNotificationPermissionStatus: CombinedSettingsObserver,
	val getMomentsSettings: ObserveMomentListUseCase,
	val getQuotesSettingsUseCase: GetQuotesUseCase,
	val getRemindersOptions: GetRemindersOptionsUseCase,
	val getEmailNotificationSettings: ObserveEmailNotificationSettingsUseCase,
	val getDontDisturbSettings: CylaRixObserver,
	val domainMapper: DomainMapper,
	val dontDisturbManager: DontDisturbManager
) : BaseViewModel() {

	override fun provideEventProcessor(): EventProcessor = eventProcessor

	override fun observeViewState(navigator: Navigator): f0_2 {
		// The streams are set up only once; when a view state already exists, re-observing reuses
		// the running subscription.
		if (viewState.d() == null) {
			// Clearing first drops any subscription left from an earlier setup so two pipelines
			// never feed the same state.
			disposables.clear()
			val momentsSettings = getMomentsSettings.observe(null)
			val remindersOptions = getRemindersOptions.observe(null)
			// The current do-not-disturb state is read once here and passed as the starting value
			// for the settings observer.
			val isDoNotDisturbEnabled = dontDisturbManager.isDoNotDisturbEnabled()
			val dontDisturbSettings = getDontDisturbSettings.observe(isDoNotDisturbEnabled)
			val remoteNotificationPermissionStatus = getRemoteNotificationPermissionStatus.observe(null)
			val emailNotificationSettings = getEmailNotificationSettings.observe(null)
			val quotesSettings = getQuotesSettingsUseCase.observe(null)
			val combiner = SettingsStateCombiner(this, 0)
			// The stream order must match the argument casts in case 0 of SettingsStateCombiner;
			// nothing emits until each of the six streams has emitted at least once.
			val settingsState = RxStream.combineLatest(
				momentsSettings,
				remindersOptions,
				dontDisturbSettings,
				remoteNotificationPermissionStatus,
				emailNotificationSettings,
				quotesSettings,
				CallbackAdapter(combiner, 10)
			)
			val onNext = CallbackAdapter(ViewModelCallback(3, this), 11)
			val onError = StatelessCallback(21)
			disposables.add(Subscriptions.subscribe(settingsState, onNext, CallbackAdapter(onError, 12)))
		}

		return super.observeViewState(navigator)
	}
}
