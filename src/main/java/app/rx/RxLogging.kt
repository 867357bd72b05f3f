package app.rx

import app.log.Logger2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Logs the error and passes it on. */
fun Completable.logError(): Completable = doOnError { Logger2.error(it) }

/** Logs the error and passes it on. */
fun <T : Any> Single<T>.logError(): Single<T> = doOnError { Logger2.error(it) }
