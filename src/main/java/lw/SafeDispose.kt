package lw

import io.reactivex.rxjava3.disposables.Disposable

/** Disposes the subscription unless it is disposed already. */
fun Disposable.safeDispose() {
    if (!isDisposed) dispose()
}
