/*
 * Input of IntroCompletionUseCase: the progress model and the intro-source flag, both of which
 * toString prints under Params.
 */
package learning.usecases

import app.serialization.UserProgressModel

data class IntroParams(val userProgressModel: UserProgressModel, val isIntroFromIcSource: Boolean) {

    override fun toString(): String =
        "Params(userProgressModel=$userProgressModel, isIntroFromIcSource=$isIntroFromIcSource)"
}
