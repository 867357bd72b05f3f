/*
 * Builds, on each call, the Completable for one numbered stage of ProgressCompletionUseCase from
 * the params and the use case's collaborators. Numbers 0 to 3 are the stages the use case chains.
 * Any other number, including the 4 that step 0 creates, sets the course access date for the
 * content id.
 */
package learning.usecases

import app.content3.UpdatePrileRaParams
import app.serialization.ProgressType
import java.util.concurrent.Callable
import reminders.options.IncrementPlayCountTask

/**
 * One step of [ProgressCompletionUseCase]; [step] selects which one.
 */
class ProgressStepCallable : Callable<io.reactivex.rxjava3.core.Completable> {

    private val step: Int
    private val params: ProgressParams
    private val useCase: ProgressCompletionUseCase

    constructor(params: ProgressParams, useCase: ProgressCompletionUseCase, step: Int) {
        this.step = step
        this.params = params
        this.useCase = useCase
    }

    /**
     * Sets the same fields as the other constructor with the parameters in swapped order, so both
     * behave alike.
     */
    constructor(useCase: ProgressCompletionUseCase, params: ProgressParams, step: Int) {
        this.step = step
        this.useCase = useCase
        this.params = params
    }

    override fun call(): io.reactivex.rxjava3.core.Completable {
        // Numbers outside 0 to 3, negative ones included, fall to the else branch.
        when (step) {
            0 -> {
                val model = params.userProgressModel
                var completable: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
                // self-timer progress skips the intro course and the course access update
                if (model.progressType != ProgressType.SELFTIMER) {
                    // For an IC-source intro, computeCompletion for the content id replaces
                    // complete() as the starting point, and step 4 is appended in either case.
                    if (params.isIntroFromIcSource) {
                        completable = useCase.setCaldeLixSessionFinishedUseCase.computeCompletion(model.contentId)
                    }
                    // Deferred so that setAccessDateTime runs only after the preceding Completable
                    // completes. A non-self-timer model without the IC flag therefore yields
                    // complete() followed by step 4.
                    completable = completable.andThen(io.reactivex.rxjava3.core.Completable.defer { ProgressStepCallable(useCase, params, 4).call() as io.reactivex.rxjava3.core.CompletableSource })
                }
                return completable
            }
            1 -> {
                // fromSingle drops the saved value and keeps only success or error.
                return io.reactivex.rxjava3.core.Completable.fromSingle(useCase.userRepository.saveUserProgress(params.userProgressModel))
            }
            2 -> {
                val model = params.userProgressModel
                val playbackSourceId = model.playbackSourceId
                // A null playbackSourceId skips the pointer update and completes at once.
                return if (playbackSourceId != null) {
                    io.reactivex.rxjava3.core.Completable.fromSingle(useCase.updatePrileRaUseCase.updatePointer(
                            UpdatePrileRaParams(playbackSourceId, model.contentId, true, true)
                        ))
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }
            3 -> {
                // Only non-lesson progress runs IncrementPlayCountTask, which is deferred until
                // subscription; lesson progress completes at once.
                return if (!params.isLesson) {
                    io.reactivex.rxjava3.core.Completable.defer(IncrementPlayCountTask(useCase.incrementMeditationPlayCountUseCase.playCountRepository, 1))
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }
            else -> return useCase.courseRepository.setAccessDateTime(
                params.userProgressModel.contentId,
                0L,
                o00.l.a_2.m()
            )
        }
    }
}
