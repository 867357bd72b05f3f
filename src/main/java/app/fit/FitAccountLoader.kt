/*
 * Drives one Fit API request for the last signed-in account and relays its outcome to a completion
 * emitter. subscribe builds a client and call for that account, enqueues the call and turns it
 * into a task. It then chains a fresh instance of this class, sharing the same options factory, as
 * the continuation; that instance's then builds a sign-in client carrying the Fit access options.
 * The emitter's listeners sit on the chained task.
 */
package app.fit

import apiclient.ApiSettings

import apiresult.PendingResults

import app.auth.signin.GoogleSignInConfig

import app.home.components.HomeComponents

import app.rx.completable.CompletionEmitter

import callbacks.TaskFailureListener

import com.google.android.gms.tasks.Task

import fitcall.FitApi
import fitcall.FitApiCall

import fitness.ContentProgress
import fitness.FitClient

import reactive.OnSubscribe

import taskutil.TaskContinuation
import taskutil.TaskExecutorHolder
import taskutil.TaskImpl

import widget2.DelegatingCallback

/**
 * Runs a Fit API call for the last signed-in Google account and reports the outcome
 * to the emitter; completes at once when no account is signed in.
 */
class FitAccountLoader(
    private val config: FitOptionsFactory
) : OnSubscribe, TaskContinuation {
    override fun subscribe(emitter: CompletionEmitter) {
        val account = HomeComponents.getLastSignedInAccount(config.context)
        if (account == null) {
            emitter.onComplete()
            return
        }
        val accountOptions = ContentProgress(config.context, account)
        val client = FitClient(
            config.context,
            FitApi.CLIENT_API,
            accountOptions,
            ApiSettings.DEFAULT
        )
        val connection = client.connection
        val call = FitApiCall(FitApi.CALL_API, connection)
        connection.handler.enqueue(1, call)
        val executor = TaskExecutorHolder.executor
        // The listeners attach to the task returned by continueWithTask, so the emitter hears
        // success or failure only after then has run, and then runs whether the raw call succeeded
        // or failed.
        val task = PendingResults.toTask(call)
            .continueWithTask(executor, FitAccountLoader(config)) as TaskImpl
        task.addSuccessListener(executor, DelegatingCallback(10, EmitterCallback(emitter, 1)))
        task.addFailureListener(TaskFailureListener(emitter, 3))
    }

    override fun then(it: Task<*>) = HomeComponents
        .createSignInClient(
            context = config.context,
            options = GoogleSignInConfig().addExtension(config.createOptions()).build()
        )
        .g()
}
