package app.dorlenix

import io.reactivex.rxjava3.processors.BehaviorProcessor as b_2

class IntroductoryCourseExpandHelper {
    /**
     * Holds the shared expand state; it starts with both flags false.
     */
    val expandedState: b_2<ExpandingState> = b_2.createDefault(ExpandingState(false, false))
}
