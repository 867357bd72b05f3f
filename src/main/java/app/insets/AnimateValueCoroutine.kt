/*
 * Calls the controller dispatcher's dispatchPostFling with zero and targetValue, passing them in
 * swapped order when reverse is true.
 */
package app.insets

class AnimateValueCoroutine(val reverse: Boolean, val controller: ColorValue, val targetValue: Long) {

    suspend fun invokeSuspend() {
        if (!reverse) {
            controller.dispatcher.dispatchPostFling(0L, targetValue)
        } else {
            controller.dispatcher.dispatchPostFling(targetValue, 0L)
        }
    }
}
