/*
 * Routes one callback shape to a HomeUpNextPresenter using a fixed kind code. Kind 0 pushes a new
 * view state into owner.state, 1 handles a load error, 2 turns a string into ContentSelected, and
 * any other kind treats the argument as a CarouselItem for ContentOptionsRequested. A mismatched
 * argument type throws ClassCastException.
 */
package app.upnext

import app.log.Logger2 as Logger
import home.carousel.CarouselItem

class ViewEventForwarder(private val owner: HomeUpNextPresenter, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as UpNextViewState

                owner.state.onNext(result)
            }
            1 -> {
                val error = p1 as Throwable

                with(owner) {
                    // A reload happens only while the state still equals LoadingViewState. The
                    // error is logged either way.
                    if (state.value == LoadingViewState) {
                        disposables.dispose()
                        loadUpNext()
                    }

                    Logger.logError(error)
                }
            }
            2 -> {
                val result = ContentSelected(parentId = p1 as String)

                owner.handleEvent(result)
            }
            else -> {
                val result = ContentOptionsRequested(item = p1 as CarouselItem)

                owner.handleEvent(result)
            }
        }
    }
}
