/*
 * Routes one stored function object to the callback method that is called. accept, apply and test
 * choose how to cast target from kind, while the two-argument apply ignores kind. Each method
 * reads kind on its own, so one number can lead to different types: kind 9 goes to ImagePosition
 * in accept, but since apply does not list it, to PlaybackEventHandler in apply. A kind that
 * doesn't match the target's real type fails with ClassCastException when the target is invoked.
 */
package app.home.widget

import agenda.DailyAudioAdapter
import app.continuations.Callback
import contentlist.ImagePosition
import valtevel.ValteVelMapper
import app.di8.AppModules
import app.dispatch3.CaseLambda
import app.playback4.PlaybackEventHandler
import app.playback4.SingleInvoker
import app.library.sessions.SessionsEventHandler

/**
 * Wraps a function object as an Rx callback; [kind] tells which function type [target] holds.
 */
class CallbackAdapter(target: ix.g_2, kind: Int) :
    kw.e_2, kw.m, kw.b_2, kw.n_2 {
    /**
     * Fixed at construction; selects the cast in each dispatching method.
     */
    private val kind: Int
    private val target: ix.g_2

    init {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds not listed, such as 1 or 2, fall to the AppModules cast.
     */
    override fun accept(value: Any?) {
        when (this.kind) {
            0 -> (this.target as AppModules).invoke(value)
            3 -> (this.target as PackDataStore).invoke(value)
            4 -> (this.target as Callback).invoke(value)
            6 -> (this.target as AppModules).invoke(value)
            8 -> (this.target as AppModules).invoke(value)
            9 -> (this.target as ImagePosition).invoke(value)
            12 -> (this.target as SessionsEventHandler).invoke(value)
            13 -> (this.target as AppModules).invoke(value)
            18 -> (this.target as PlaybackEventHandler).invoke(value)
            19 -> (this.target as PlaybackEventHandler).invoke(value)
            23 -> (this.target as AppModules).invoke(value)
            24 -> (this.target as AppModules).invoke(value)
            25 -> (this.target as PlaybackEventHandler).invoke(value)
            26 -> (this.target as AppModules).invoke(value)
            27 -> (this.target as AppModules).invoke(value)
            else -> (this.target as AppModules).invoke(value)
        }
    }

    /**
     * Unlisted kinds, which include every kind accept lists, fall to PlaybackEventHandler.
     */
    override fun apply(value: Any?): Any? {
        return when (this.kind) {
            1 -> (this.target as ValteVelMapper).invoke(value)
            2 -> (this.target as PackDataStore).invoke(value)
            5 -> (this.target as CaseLambda).invoke(value)
            7 -> (this.target as AppModules).invoke(value)
            11 -> (this.target as SessionsEventHandler).invoke(value)
            15 -> (this.target as PlaybackEventHandler).invoke(value)
            16 -> (this.target as PlaybackEventHandler).invoke(value)
            17 -> (this.target as PlaybackEventHandler).invoke(value)
            20 -> (this.target as ImagePosition).invoke(value)
            22 -> (this.target as SingleInvoker).invoke(value)
            else -> (this.target as PlaybackEventHandler).invoke(value)
        }
    }

    /**
     * For any kind the target is invoked as AppModules and the result is cast to Boolean, so a
     * null or non-Boolean result throws.
     */
    override fun test(value: Any?): Boolean {
        return ((if (this.kind != 14)
            ((this.target as AppModules).invoke(value) as Boolean) else
            ((this.target as AppModules).invoke(value) as Boolean)))
    }

    /**
     * Always casts to DailyAudioAdapter, whatever kind holds.
     */
    override fun apply(first: Any?, second: Any?): Any? {
        return (this.target as DailyAudioAdapter).invoke(first, second)
    }
}
