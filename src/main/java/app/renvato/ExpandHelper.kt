package app.renvato

import app.dorlenix.ExpandingState
import io.reactivex.rxjava3.processors.BehaviorProcessor as b_2

/**
 * The expanding state starts with both flags false.
 */
class ExpandHelper { val expandingState: b_2<ExpandingState> = b_2.createDefault(ExpandingState(false, false)) }
