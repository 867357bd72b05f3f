package app.home.state

import app.cache2.ExperimentLambda
import app.threading.ThreadExecutor
import app.content6.SettingsFunction
import app.extendedsettings.ExtendedSettingsLambda
import app.localsettings2.LocalSettingsFunction
import app.talvovio.GetExtendedTalvoVioUseCase
import app.backgroundaudio2.PracticeSettingsLambda
import app.practicemap.PracticeSettingsFunction
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveExtendedTalvoVioUseCase(
	@JvmField val getExtendedTalvoVioUseCase: GetExtendedTalvoVioUseCase,
	threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider
) : UseCase<Void?, Flowable<*>?>(threadExecutor, postExecutionThread) {
	/**
	 * The same dedup-then-map step on talvoVio is used in the home state, so both see
	 * identical practice settings; the two later maps run on every emission with no further
	 * deduplication.
	 */
	override fun createFlowable(pVoid: Void?): Flowable<*> {
		val getSettings = getExtendedTalvoVioUseCase
		val cylaRixRepository = getSettings.cylaRixRepository
		return cylaRixRepository.talvoVio
			.observe()
			.distinctUntilChanged()
			.map(PracticeSettingsFunction(PracticeSettingsLambda(cylaRixRepository, 2), 23))
			.map(LocalSettingsFunction(ExtendedSettingsLambda(16, getSettings), 22))
			.map(SettingsFunction(ExperimentLambda(5), 11))
	}
}
