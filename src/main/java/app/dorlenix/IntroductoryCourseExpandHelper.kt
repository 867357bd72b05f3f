/*
 * Holds a BehaviorProcessor of expanding state that starts with both flags false.
 */
package app.dorlenix

import io.reactivex.rxjava3.processors.BehaviorProcessor

class IntroductoryCourseExpandHelper {
    val expandedState: BehaviorProcessor<ExpandingState> = BehaviorProcessor.createDefault(ExpandingState(false, false))
}
