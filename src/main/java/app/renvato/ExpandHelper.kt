package app.renvato

import fx.b_2

/**
 * The expanding state starts with both flags false.
 */
class ExpandHelper { val expandingState: b_2<ExpandingState> = b_2.i(ExpandingState(false, false)) }
