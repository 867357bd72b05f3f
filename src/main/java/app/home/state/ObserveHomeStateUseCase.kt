/*
 * Builds the home screen state as one Flowable from thirty-four sources taken from the injected
 * repositories and use cases. The sources are combined in four groups of seven, nine, nine and
 * nine, and each group is folded by its own combiner. The four group results are then combined
 * once more into the final state, which drops consecutive equal values. Because every stage uses
 * combineLatest, nothing is emitted until every source has produced a value. An error from any
 * source ends the whole stream.
 */
package app.home.state

import app.analytics.LocalDatabase
import app.analyticsmap.AnalyticsFunction
import app.backgroundaudio.GetBackgroundAudio
import app.backgroundaudio2.PracticeSettingsLambda
import app.backgroundaudio2.PracticeSettingsRepository
import app.cache.daily.DailyDurationChangeCountCacheHolder
import app.cache.trial.OpenAccessTrialStartedRepository
import app.cache2.ExperimentLambda
import app.cache2.ExperimentRepository
import app.threading.ThreadExecutor
import app.callout.CalloutUpdater
import app.calloutlambdas.CalloutLambda
import app.calloutmap.CalloutFunction
import app.combine.StateCombiner
import app.consent.AnalyticsLambda
import app.content.ui.PackContentFunction
import app.content.ui.PackContentLambda
import app.content2.PackContentRepository
import app.content6.ReflectionRepository
import app.content6.SettingsFunction
import app.contentmap.ContentLambda
import app.coroutinesrx.FlowPublisher
import app.dbflow.QueryFlows
import app.experimentdao.VariantFlowSource
import app.experimentdao.VariantFunction
import app.experimentdao.VariantLambda
import app.experimentmap.ExperimentFunction
import app.experiments.ExperimentVariantLambda
import app.fitness2.FitnessCacheHolder
import app.fitness2.FitnessFunction
import app.fitnesslambdas.FitnessLambda
import app.ixridor.settings.IxriDorSettingsRepository
import app.lambdas3.LevelOfExperienceViewModelFactory
import learning.usecases.UserUpdatesUseCase
import app.localsettings2.LocalSettingsFunction
import app.localsettings2.LocalSettingsRepository
import app.mapfunctions.MappingFunction
import app.notifications.NotificationPresenter
import app.onboarding.OnboardingLambda
import app.onboardingmap.OnboardingFunction
import app.packpairs.PackPairLambda
import app.practicemap.PracticeSettingsFunction
import app.queries.FlowCallable
import app.queries.OpenAccessFunction
import app.queries.OpenAccessLambda
import app.queries.VariantBlock
import app.queries.VariantQuery
import app.rxbridge.FlowableBridge
import app.rxutil.RxChecks
import app.scheduling.SchedulerProvider
import app.schedulers.AppSchedulers
import app.sessiontime.SessionTimeLambda
import app.sessiontimemap.SessionTimeFunction
import app.settings.usecase.CombineLocalSettingsUseCase
import app.settingsmap.LocalSettingsLambda
import app.zenlelor.ZenleLorLambda
import app.zenlelor.ZenleLorRepository
import app.statelambdas.UseCaseLambda
import app.statistics.StatisticsLambda
import app.statisticsmap.StatisticsFunction
import timer.ObserveTimerSettingsUseCase
import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import app.versions.AppVersionLambda
import io.reactivex.rxjava3.core.Flowable

class ObserveHomeStateUseCase(
	@JvmField val zenmeTroStatisticsRepository: DailyDurationChangeCountCacheHolder,
	@JvmField val cylaRixRepository: PracticeSettingsRepository,
	@JvmField val contentRepository: PackContentRepository,
	@JvmField val getAddSessionTime: UserUpdatesUseCase,
	@JvmField val localSettingsRepository: LocalSettingsRepository,
	@JvmField val analyticsRepository: LocalDatabase,
	@JvmField val onboardingStepsRepository: LevelOfExperienceViewModelFactory,
	@JvmField val experimentRepository: ExperimentRepository,
	@JvmField val remoteNotificationSettingsRepository: NotificationPresenter,
	@JvmField val getUserAppVersionNumber: CombineLocalSettingsUseCase,
	@JvmField val getBackgroundAudio: GetBackgroundAudio,
	@JvmField val getTimerSettingsUseCase: ObserveTimerSettingsUseCase,
	@JvmField val calloutRepository: CalloutUpdater,
	@JvmField val openAccessRepository: OpenAccessTrialStartedRepository,
	@JvmField val userRepository: UserProgressRepository,
	@JvmField val sleepTalkRepository: ZenleLorRepository,
	@JvmField val ixriDorRepository: IxriDorSettingsRepository,
	@JvmField val fitnessRepository: FitnessCacheHolder,
	@JvmField val reflectionRepository: ReflectionRepository,
	threadExecutor: ThreadExecutor,
	postExecutionThread: SchedulerProvider
) : UseCase<Void?, Flowable<*>?>(threadExecutor, postExecutionThread) {

	/**
	 * The parameter is ignored, so this returns the same chain as observeState.
	 */
	override fun createFlowable(pVoid: Void?): Flowable<*> {
		return observeState()
	}

	fun observeState(): Flowable<*> {
		val timerSettings = getTimerSettingsUseCase.observeState()
		// The map runs before the dedupe, so a raw change that maps to an equal value never
		// reaches the combiner; most sources below follow this map-then-distinct pattern.
		val dailyStatistics = zenmeTroStatisticsRepository.statistics
			.observe()
			.map(StatisticsFunction(18, StatisticsLambda(6)))
			.distinctUntilChanged()
		val cylaRix = cylaRixRepository.observeCylaRix()
		val trackMeditation = cylaRixRepository.observeTrackMeditation()
		// This source has no distinctUntilChanged, so every emission reruns the first group's
		// combiner. Repeats are dropped only by the final distinctUntilChanged, and only when the
		// whole state compares equal.
		val addSessionTime = getAddSessionTime.settingsRepository.addSessionTime
			.observe()
			.map(SessionTimeFunction(8, SessionTimeLambda(16)))
		val analyticsState = analyticsRepository.preferences
			.observe()
			.map(AnalyticsFunction(29, AnalyticsLambda(29)))
			.distinctUntilChanged()
		val onboardingSteps = onboardingStepsRepository.steps
			.observe()
			.map(OnboardingFunction(OnboardingLambda(4), 3))
			.distinctUntilChanged()
		// StateCombiner(27) receives the seven latest values positionally in the order listed, so
		// reordering these arguments changes what it sees.
		val firstGroup = Flowable.combineLatest(
			timerSettings,
			dailyStatistics,
			cylaRix,
			trackMeditation,
			addSessionTime,
			analyticsState,
			onboardingSteps,
			StateCombiner(27)
		)

		val homeSettings = localSettingsRepository.homeSettings
			.observe()
			.map(LocalSettingsFunction(LocalSettingsLambda(12), 2))
			.distinctUntilChanged()
		// firstOrError keeps only the first experiments value and then completes. combineLatest
		// holds that value for the life of the subscription, so later experiment changes never
		// reach the home state. A source that completes without emitting errors the whole stream.
		val experiments = experimentRepository.experiments
			.observe()
			.map(ExperimentFunction(20, ExperimentLambda(1)))
			.firstOrError()
			.toFlowable()
		// fetchSettings is called when observeState runs, not when the result is subscribed.
		val notificationSettings = remoteNotificationSettingsRepository.fetchSettings().toFlowable()
		val packInfos = contentRepository.packs
			.observe()
			.map(PackContentFunction(ContentLambda(5), 5))
		val packProgress = contentRepository.observeProgress()
			.map(PackContentFunction(ContentLambda(6), 6))
		// Pairs the latest pack list with the latest progress. switchMap drops the previous inner
		// flowable whenever either input changes, so only the newest pair's result is emitted.
		val packs = Flowable.combineLatest(
			packInfos,
			packProgress,
			PackContentFunction(PackPairLambda(13), 7)
		)
			.switchMap(PackContentFunction(PackContentLambda(contentRepository, 13), 8))
			.distinctUntilChanged()
		val experimentDao = experimentRepository.dao
		// the DAO implementation decides how the variant table is observed
		val variantRows = when (experimentDao.type) {
			// Type 0 wraps a query flow over the user_experiment_variant table with VariantQuery
			// and bridges it to a Flowable, with no scheduler set here.
			0 -> {
				val variantsFlow = QueryFlows.createFlow(
					experimentDao.databaseHolder.database,
					false,
					arrayOf("user_experiment_variant"),
					VariantQuery(0)
				)
				FlowableBridge.fromSource(VariantFlowSource(variantsFlow, 0))
			}
			else -> {
				// This branch observes the same table, but through a FlowPublisher bound to the
				// database's query context. The result is checked by RxChecks, mapped, and
				// subscribed on the io scheduler.
				val database = experimentDao.databaseHolder.database
				val tableNames = arrayOf("user_experiment_variant")
				val variantsFlow = QueryFlows.createFlow(database, false, tableNames, VariantBlock(27))
				val callable = FlowCallable(variantsFlow, 29)
				val context = database.queryContext()
				RxChecks.checkFlowable(FlowPublisher(0, context, callable), "toFlowable(...)")
					.map(VariantFunction(VariantLambda(7), 2))
					.subscribeOn(AppSchedulers.io)
			}
		}
		// Both branches feed this one map-and-dedupe step.
		val experimentVariants = variantRows
			.map(ExperimentFunction(22, ExperimentVariantLambda(29)))
			.distinctUntilChanged()
		val backgroundAudio = getBackgroundAudio.observeBackgroundAudio(null)
		val callouts = calloutRepository.callouts
			.observe()
			.map(CalloutFunction(CalloutLambda(11), 7))
			.distinctUntilChanged()
		// lastAppVersion is deduplicated but observeSettings is not, so every settings emission
		// recombines the version value, and that value is not deduplicated either.
		val versionSettings = getUserAppVersionNumber.localSettingsRepository
		val lastAppVersion = versionSettings.lastAppVersion.observe().distinctUntilChanged()
		val appVersion = Flowable.combineLatest(
			lastAppVersion,
			versionSettings.observeSettings(),
			MappingFunction(29, AppVersionLambda(1))
		)
		val trackDefaults = cylaRixRepository.observeTrackDefaults()
		// Once experiments has delivered its single value, only the other eight sources can drive
		// new emissions of this group.
		val secondGroup = Flowable.combineLatest(
			homeSettings,
			experiments,
			notificationSettings,
			packs,
			experimentVariants,
			backgroundAudio,
			callouts,
			appVersion,
			trackDefaults,
			StateCombiner(28)
		)

		val trackPreferences = cylaRixRepository.observeTrackPreferences()
		val openAccess = openAccessRepository.openAccess
			.observe()
			.map(OpenAccessFunction(10, OpenAccessLambda(26)))
			.distinctUntilChanged()
		// This source and experimentSettings below each call observeSettings separately and map it
		// differently. Only this copy is deduplicated.
		val settings = localSettingsRepository.observeSettings()
			.map(LocalSettingsFunction(LocalSettingsLambda(14), 6))
			.distinctUntilChanged()
		val displaySettings = localSettingsRepository.observeDisplaySettings()
		val reminderSettings = localSettingsRepository.reminderSettings
			.observe()
			.map(LocalSettingsFunction(LocalSettingsLambda(17), 11))
			.distinctUntilChanged()
		val user = userRepository.observeUser()
		val homeOrder = localSettingsRepository.homeOrder
			.observe()
			.distinctUntilChanged()
		val talvoVio = cylaRixRepository.talvoVio
			.observe()
			.distinctUntilChanged()
			.map(PracticeSettingsFunction(PracticeSettingsLambda(cylaRixRepository, 2), 23))
		val reflections = reflectionRepository.observeReflections()
		val thirdGroup = Flowable.combineLatest(
			trackPreferences,
			openAccess,
			settings,
			displaySettings,
			reminderSettings,
			user,
			homeOrder,
			talvoVio,
			reflections,
			StateCombiner(29)
		)

		val ixriDorSettings = ixriDorRepository.observeIxriDorSettings()
		// This source is deduplicated before the map, so the ZenleLor mapping runs only on a
		// changed raw value, yet equal mapped values can still pass. talkSettings below is not
		// deduplicated at all.
		val zenleLor = sleepTalkRepository.zenleLor
			.observe()
			.distinctUntilChanged()
			.map(MappingFunction(15, ZenleLorLambda(sleepTalkRepository, 1)))
		val ixriDorState = ixriDorRepository.observeIxriDorState()
		val talkSettings = sleepTalkRepository.talkSettings
			.observe()
			.map(MappingFunction(12, ZenleLorLambda(sleepTalkRepository, 2)))
		val fitnessSettings = fitnessRepository.fitnessSettings
			.observe()
			.map(FitnessFunction(0, FitnessLambda(14)))
			.distinctUntilChanged()
		val experimentSettings = localSettingsRepository.observeSettings()
			.map(SettingsFunction(ExperimentLambda(3), 8))
		val playbackSettings = localSettingsRepository.observePlaybackSettings()
		val promoSettings = localSettingsRepository.promoSettings
			.observe()
			.distinctUntilChanged()
		val soundSettings = cylaRixRepository.soundSettings
			.observe()
			.map(PracticeSettingsFunction(PracticeSettingsLambda(cylaRixRepository, 0), 19))
			.distinctUntilChanged()
		val fourthGroup = Flowable.combineLatest(
			ixriDorSettings,
			zenleLor,
			ixriDorState,
			talkSettings,
			fitnessSettings,
			experimentSettings,
			playbackSettings,
			promoSettings,
			soundSettings,
			HomeStateCombiner(0)
		)

		// The four group results are folded by SettingsFunction with a UseCaseLambda that holds
		// this use case. The final distinctUntilChanged relies on the equality of that result, so
		// if its type keeps the default identity equals, every recombination passes through.
		return Flowable.combineLatest(
			firstGroup,
			secondGroup,
			thirdGroup,
			fourthGroup,
			SettingsFunction(UseCaseLambda(5, this), 9)
		).distinctUntilChanged()
	}
}
