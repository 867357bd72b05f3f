package org.quasania.android.host

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * The README's start command: Robolectric creates the application from the manifest, the startup
 * providers run, and the manifest's launcher activity is launched; what its first screen shows is
 * printed. Not part of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        AppHost.start()
        // Pointed at the backend stand-in, the phone is online (Robolectric's default network has no internet).
        if (System.getProperty("quasania.api.base") != null) goOnline()
        val application = RuntimeEnvironment.getApplication()
        println("APP: ${application.javaClass.name} created; Koin started: ${GlobalContext.getOrNull() != null}")
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val activityName = launch.component!!.className
        val activityClass = try {
            Class.forName(activityName)
        } catch (e: ClassNotFoundException) {
            println("APP: $activityName is not in the build yet; the application started alone")
            return
        }
        // Frames run only as the clock moves on (below), as a phone draws them: with Robolectric's
        // default, a screen's endless animation (a loading indicator) never lets the launch return.
        ShadowChoreographer.setPaused(true)
        @Suppress("UNCHECKED_CAST")
        val activity = try {
            Robolectric.buildActivity(activityClass as Class<Activity>, Intent(launch)).setup().get()
        } catch (e: Exception) {
            // What stopped the launch, innermost cause last.
            println("APP: ${activityClass.simpleName} did not start:")
            generateSequence<Throwable>(e) { it.cause }.forEach { println("APP:   ${it.javaClass.simpleName}: ${it.message}") }
            return
        }
        // Ten seconds of the app's time, for the first screen to load.
        idleUntil { false }
        println("APP: ${activity.javaClass.simpleName} shows:")
        printTexts(activity.window.decorView, "  ")
        texts(activity.window.decorView).forEach { println("APP:   $it") }
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it), indent) }
    }
}
