package app.dorlenix

import fx.b_2

class IntroductoryCourseExpandHelper {
    /**
     * Holds the shared expand state; it starts with both flags false.
     */
    val expandedState: b_2<ExpandingState> = b_2.i(ExpandingState(false, false))
}
