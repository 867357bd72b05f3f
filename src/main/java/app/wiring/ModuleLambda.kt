/*
 * Bundles many unrelated two-argument functions into one class and picks the body by the integer
 * kind fixed when an instance is built. Some kinds combine values into tuples or models, one folds
 * pairs into a map, and one computes a capped retry delay. Several run Compose content under a
 * Composer with a changed-flags Int, and kinds 22 to 28 plus the fallback build use cases by
 * resolving each dependency from the first argument. Every branch casts its arguments to the types
 * it expects, so a caller must pass the matching pair for the chosen kind.
 */
package app.wiring

import app.store.ComposeHelpers

import android.net.Uri
import app.actions.ActionLambda
import app.agenda.DailyState
import app.auth2.ObserveLoginStateUseCase
import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.backgroundaudio2.BackgroundAudioTypeSettingsDataModel
import app.content.ContentProgress
import app.di2.ExperimentEnrollmentManager
import app.download.settings.DownloadSettingsModel
import app.course.DownloadSizeResult
import app.threading.ThreadExecutor
import app.experiment.CourseProgressUseCase
import app.experiment.LoadExperimentUseCase
import app.experiment.SetExperimentUseCase
import app.experiment.usecases.GetPaywallExperimentUseCase
import app.experiment2.AccountCreationExperimentUseCase
import app.experiment3.ExperimentRepository
import app.fade.SleepTimerChanged
import sleeptimer.FadeOutState
import app.invite.data.InviteCodeRepository
import app.invite5.ExperimentLoaderComposite
import app.invite5.InviteCodeUseCase
import app.invite5.SearchApi
import app.lambdas3.UserProgressRepository
import app.localsettings2.LocalSettingsRepository
import app.progress.FullProgressRepository
import app.reflection.playlist.ReflectionData
import app.scheduling.SchedulerProvider
import app.support.FetchUserStatusUseCase
import app.theme.ColorScheme
import app.theme.LocalColorScheme
import app.theme.typography.AppTypography
import app.theme.typography.LocalAppTypography
import app.ui.components.ActionButtons
import app.ui.series.PinnedListScreens
import app.util.optional.Optional2
import app.util.tuple.Triple
import com.bumptech.glide.f_2
import dv.p0_2
import app.favorites.a6_2
import app.favorites.a7_2
import app.favorites.l3_2
import androidx.compose.runtime.Composer
import kotlin.math.min
import kotlin.math.pow
import org.quasania.android.R
import x2.o0_2

class ModuleLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. A constructor sets it once and it never changes, so an
     * instance always runs the same body.
     */
    val kind: Int

    // Always the kind-12 lambda; the argument is not used.
    constructor(unused: Int) {
        kind = 12
    }

    /**
     * Accepts any kind value. The marker byte is neither stored nor read, and a kind outside 0 to
     * 28 reaches the final else branch of invoke.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    // The retry delay lambda of the given retry configuration.
    constructor(retryConfig: p0_2) {
        // retryConfig is neither stored nor read, and kind 3 takes the retry count only from the
        // second argument.
        kind = 3
    }

    /**
     * Returns the value of the branch for kind. A wrong argument type for that kind fails with
     * ClassCastException at the first cast, and branches that only cause effects return Unit.
     */
    override fun invoke(originalValue: Any?, param: Any?): Any? {
        return when (kind) {
            // Builds Triple(course model, reflections, parsed Uri) in the order that
            // SemanticsAction kind 0 reads back as first, second and third, so reordering here
            // breaks that mapping.
            0 -> {
                val reflectionsData = originalValue as ReflectionData
                val topAgendaResult = param as DailyState
                Triple(
                    topAgendaResult.course.toModel(),
                    reflectionsData,
                    Uri.parse(topAgendaResult.url),
                )
            }
            1 -> {
                // Acts as a fold step: the map in the first argument is changed in place and
                // returned, with the pair's Int as the key and its list as the value. A repeated
                // key replaces the earlier list, so folding (1, [a]) and then (1, [b]) leaves
                // {1=[b]}.
                val acc = originalValue as MutableMap<Any?, Any?>
                val entry = param as Pair<*, *>
                val first = entry.first as Int
                val second = entry.second as List<*>
                acc[first] = second
                acc
            }
            // Kinds 2 and 14 ignore both arguments and return Unit.
            2 -> Unit
            3 -> {
                val retry = param as Int
                // Doubles from 1,000 ms per retry: retry 1 gives 1,000, retry 4 gives 8,000, and
                // retry 7 gives 64,000, which is capped to 60,000 below. Retry 0 gives 500, and a
                // retry large enough that pow reaches infinity converts to Long.MAX_VALUE and is
                // still capped.
                val exponentialBackoff = (2.0.pow(retry - 1) * 1_000L).toLong()
                val maxBackoffTimeMs = 60_000L
                // The value from zx.d_2.b.g(1_000L) is added after the cap, so the cap bounds only
                // the exponential part.
                min(exponentialBackoff, maxBackoffTimeMs) + zx.d_2.b.g(1_000L)
            }
            4 -> (param as l3_2).c()
            // Kinds 5 to 8 each call a different method on the first argument, pass the second
            // argument as an Int and return the result.
            5 -> (originalValue as o0_2).q(param as Int)
            6 -> (originalValue as o0_2).y(param as Int)
            7 -> (originalValue as o0_2).S(param as Int)
            8 -> (originalValue as o0_2).b(param as Int)
            9 -> {
                // Ignores the first argument and builds the list only from the second.
                val state = param as a7_2
                listOf(
                    state.c.f(),
                    state.d.f(),
                    state.a,
                )
            }
            10 -> {
                val content = originalValue as Composer
                val changed = param as Int
                val composer = content as Composer
                // Runs the body only when shouldExecute allows it, given whether the two low bits
                // of changed differ from 2, plus the lowest bit. Otherwise skipToGroupEnd keeps
                // the earlier output. Kinds 11, 15, 16, 19, 20 and 21 use the same test.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val text = f_2.a0(content, R.string.pinned_edit_list)
                    // Reads the caption style and the text colour from the LocalAppTypography and
                    // LocalColorScheme composition locals, so both follow whichever theme provides
                    // them above this call.
                    val style = (composer.consume(LocalAppTypography) as AppTypography).caption
                    a6_2.b(
                        text, null, (composer.consume(LocalColorScheme) as ColorScheme).textColor(), null, 0L, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, style, content, 0, 24960, 110586,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val content = originalValue as Composer
                val changed = param as Int
                val composer = content as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PinnedListScreens.content(null, content, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val content = originalValue as Composer
                // The changed flags are cast but not used, so a non-Int second argument still
                // throws. The preview always gets its flags from
                // ComposeHelpers.updateChangedFlags(1) and runs without a shouldExecute check.
                param as Int
                PinnedListScreens.preview(content, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            13 -> {
                val estimateResult = originalValue as DownloadSizeResult
                val settings = param as DownloadSettingsModel
                Triple(
                    estimateResult.isLargeDownload,
                    estimateResult.downloadSizeInGb,
                    settings.isDownloadRestrictedToWiFi,
                )
            }
            14 -> Unit
            15 -> {
                val content = originalValue as Composer
                val changed = param as Int
                val composer = content as Composer
                // Kinds 15, 16, 19 and 21 have an empty body, so they emit nothing when execution
                // is due and skip the group otherwise.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val content = originalValue as Composer
                val changed = param as Int
                val composer = content as Composer
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val isEnabled = originalValue as Boolean
                val fadeOutState = param as FadeOutState
                SleepTimerChanged(isEnabled, fadeOutState)
            }
            18 -> {
                val settings = originalValue as Optional2<*>
                val allCategories = param as List<*>
                // Uses the stored settings when the optional holds one. Otherwise it builds a
                // default that is disabled at half volume and uses the first category's id. The
                // list is read only on that fallback path, so an empty list throws
                // NoSuchElementException only when no settings are stored.
                settings.getOrNull() as BackgroundAudioTypeSettingsDataModel? ?: BackgroundAudioTypeSettingsDataModel(
                    isEnabled = false,
                    volumeLevel = 0.5f,
                    categoryId = (allCategories.first() as BackgroundAudioCategoryDataModel).id,
                )
            }
            19 -> {
                val content = originalValue as Composer
                val changed = param as Int
                val composer = content as Composer
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val content = originalValue as Composer
                val changed = param as Int
                val composer = content as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The remembered value is read first. ActionLambda(15) is created and stored
                    // with j0 only when L returns the Composer.Empty marker, so later calls reuse the same
                    // instance.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = ActionLambda(15)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionButtons.actionButton(onClick as () -> Unit, null, content, 6, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val content = originalValue as Composer
                val changed = param as Int
                val composer = content as Composer
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                // Kinds 22 to 28 and the else branch are factories that ignore the second
                // argument. Each dependency comes from calling b on the first argument with its
                // class and two nulls, is cast to the expected type and is passed by position to
                // the constructor.
                val factoryScope = originalValue as t30.a
                LoadExperimentUseCase(
                    factoryScope.b(ExperimentRepository::class, null, null) as ExperimentRepository,
                    factoryScope.b(FetchUserStatusUseCase::class, null, null) as FetchUserStatusUseCase,
                    factoryScope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                    factoryScope.b(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            }
            23 -> {
                val factoryScope = originalValue as t30.a
                GetPaywallExperimentUseCase(
                    factoryScope.b(ExperimentEnrollmentManager::class, null, null) as ExperimentEnrollmentManager,
                    factoryScope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                    factoryScope.b(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            }
            24 -> {
                val factoryScope = originalValue as t30.a
                AccountCreationExperimentUseCase(
                    factoryScope.b(ExperimentEnrollmentManager::class, null, null) as ExperimentEnrollmentManager,
                    factoryScope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                    factoryScope.b(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            }
            25 -> {
                val factoryScope = originalValue as t30.a
                SetExperimentUseCase(
                    factoryScope.b(ExperimentRepository::class, null, null) as ExperimentRepository,
                    factoryScope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                    factoryScope.b(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            }
            26 -> {
                val factoryScope = originalValue as t30.a
                SearchApi(
                    factoryScope.b(LocalSettingsRepository::class, null, null) as LocalSettingsRepository,
                    factoryScope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                    factoryScope.b(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            }
            27 -> {
                val s = originalValue as t30.a
                val userProgressRepository = s.b(UserProgressRepository::class, null, null) as UserProgressRepository
                val local = s.b(LocalSettingsRepository::class, null, null) as LocalSettingsRepository
                val fullProgress = s.b(FullProgressRepository::class, null, null) as FullProgressRepository
                val experimentRepository = s.b(ExperimentRepository::class, null, null) as ExperimentRepository
                val contentProgress = s.b(ContentProgress::class, null, null) as ContentProgress
                val observeLoginState = s.b(ObserveLoginStateUseCase::class, null, null) as ObserveLoginStateUseCase
                val threadExecutor = s.b(ThreadExecutor::class, null, null) as ThreadExecutor
                val schedulerProvider = s.b(SchedulerProvider::class, null, null) as SchedulerProvider
                // Dependencies are resolved in one order but passed in another:
                // experimentRepository goes before fullProgress, and observeLoginState before
                // contentProgress. A reorder must therefore follow the constructor's positions,
                // not the order of the lines above.
                CourseProgressUseCase(
                    userProgressRepository,
                    local,
                    experimentRepository,
                    fullProgress,
                    observeLoginState,
                    contentProgress,
                    threadExecutor,
                    schedulerProvider,
                )
            }
            28 -> {
                val factoryScope = originalValue as t30.a
                InviteCodeUseCase(
                    factoryScope.b(LocalSettingsRepository::class, null, null) as LocalSettingsRepository,
                    factoryScope.b(InviteCodeRepository::class, null, null) as InviteCodeRepository,
                    factoryScope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                    factoryScope.b(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            }
            else -> {
                // Any kind not listed above, such as 29 or a negative number, lands here. It needs
                // a SearchApi, the type that kind 26 builds, under the parameter name
                // paywallHeaderCopy.
                val s = originalValue as t30.a
                ExperimentLoaderComposite(
                    paywallHeaderCopy = s.b(SearchApi::class, null, null) as SearchApi,
                    threadExecutor = s.b(ThreadExecutor::class, null, null) as ThreadExecutor,
                    schedulerProvider = s.b(SchedulerProvider::class, null, null) as SchedulerProvider,
                )
            }
        }
    }
}
