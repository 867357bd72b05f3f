/*
 * Maps one value to the next Flowable in the CaldeLix state chain, with selector picking the step.
 * Step 0 reads a Boolean: true flat-maps the part-complete stream through step 1, and false
 * combines the intro pack with the first next intro meditation's id into a state. Any other
 * selector reads an Optional<Int>: a Some becomes EmptyResult, and otherwise the day-complete flag
 * becomes DayComplete.
 */
package caldelix

import app.category.PackModel
import course2.CourseModel
import app.util.optional.Optional
import app.util.optional.Some
import io.reactivex.rxjava3.core.Flowable

class CaldeLixFlowFunction(
    val owner: GetCaldeLixStateUseCase,
    val selector: Int,
) : Function1<Any?, Flowable<*>> {
    override fun invoke(it: Any?): Flowable<*> = when (selector) {
        0 -> {
            it as Boolean

            if (it) {
                owner.showCaldeLixPartCompleteUseCase.createFlowable(null).flatMap(
                    CaldeLixFlowFunction(
                        owner,
                        1,
                    ),
                )
            } else {
                // Only the first meditation value is taken and an empty one is filtered out, so in
                // that case combineLatest emits nothing.
                Flowable.combineLatest(
                    owner.introPackUseCase.createFlowable(null),
                    owner.nextIntroMeditationUseCase.createFlowable(null)
                        .take(1)
                        .filter { it is Some }
                        .map { (it as Some<CourseModel>).value }
                        .map { meditation -> meditation.id },
                    { introPack: PackModel, meditationId: String ->
                        owner.toCaldeLixState(introPack, meditationId)
                    },
                )
            }
        }
        else -> {
            it as Optional<Int>

            if (it is Some) {
                Flowable.just(CaldeLixState.EmptyResult(it.value))
            } else {
                owner.showCaldeLixDayCompleteUseCase.createFlowable(null)
                    .map { showDayComplete -> CaldeLixState.DayComplete(showDayComplete) }
            }
        }
    }
}
