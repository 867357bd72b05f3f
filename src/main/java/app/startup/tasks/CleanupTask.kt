/*
 * Picks one of two startup Completables by kind, reading every dependency from the owning
 * StartupTasks.
 */
package app.startup.tasks

import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.Callable
import subscribe.SubscribeAction

class CleanupTask(val owner: StartupTasks, val kind: Int) : Callable<Any> {
    override fun call(): Any {
        return when (kind) {
            0 -> {
                // Kind 0 cancels requests as soon as call runs, before anyone subscribes; it then
                // returns a chain that runs the work step and then evicts the settings cache.
                owner.requestManager.cancelAll()
                Completable.concatArray(
                    Completable.create(SubscribeAction(14, owner.workScheduler)),
                    owner.updateLocalSettingsCache.evict()
                )
            }
            else -> {
                // Any non-zero kind returns the owner's full startup chain.
                owner.runStartupTasks()
            }
        }
    }
}
