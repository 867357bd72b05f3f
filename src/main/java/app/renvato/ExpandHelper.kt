/*
 * Holds a shared expanding-state stream that replays its latest value to new subscribers, starting
 * from ExpandingState(false, false).
 */
package app.renvato

import app.dorlenix.ExpandingState
import io.reactivex.rxjava3.processors.BehaviorProcessor

class ExpandHelper { val expandingState: BehaviorProcessor<ExpandingState> = BehaviorProcessor.createDefault(ExpandingState(false, false)) }
