/*
 * Input of ProgressCompletionUseCase. When isLesson is true the play-count step is skipped, and
 * when isIntroFromIcSource is true computeCompletion is added to step 0.
 */
package learning.usecases

import app.serialization.UserProgressModel

data class ProgressParams(val userProgressModel: UserProgressModel, val isLesson: Boolean, val isIntroFromIcSource: Boolean) {

    override fun toString(): String =
        "Params(userProgressModel=$userProgressModel, isLesson=$isLesson, isIntroFromIcSource=$isIntroFromIcSource)"
}
