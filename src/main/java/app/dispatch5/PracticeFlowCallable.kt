/*
 * Supplies the deferred steps of ExtendedPracticeUseCase, chosen by mode. Mode 0 saves the params'
 * background audio preferences. Any other value builds the course-and-connectivity Single that
 * PracticeSessionMapper turns into a playback state.
 */
package app.dispatch5

import app.course.usecase.CourseParams
import app.library2.FunctionWrapper
import app.network.AndroidNetworkManager
import app.util.optional.Empty
import io.reactivex.Single
import java.util.concurrent.Callable

class PracticeFlowCallable(
    private val practiceUseCase: ExtendedPracticeUseCase,
    private val params: ExtendedPracticeParams,
    private val mode: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (mode) {
            0 -> {
                val current = practiceUseCase.updateBackgroundSoundsSettingsUseCase.backgroundAudioRepository.update(
                    params.backgroundAudioPreferences
                )
                return current
            }
            else -> {
                val isMuted = practiceUseCase.getCourseById.buildCourseById(
                    CourseParams(params.courseId, null)
                ).onErrorReturnItem(Empty)
                val isLocalWebServerRunning =
                    ((practiceUseCase.networkManager as AndroidNetworkManager).connectivity.first(false))
                val onDetectConnection = Single.zip(
                    isMuted, isLocalWebServerRunning, StateFlagPairFactory.INSTANCE
                )
                // The params-first argument order of this constructor selects the mapper's
                // pair-handling mode 0.
                val mapper = PracticeSessionMapper(params, practiceUseCase)
                val upstreamActual = onDetectConnection.flatMap(
                    FunctionWrapper(mapper, 5)
                )
                return upstreamActual
            }
        }
    }
}
