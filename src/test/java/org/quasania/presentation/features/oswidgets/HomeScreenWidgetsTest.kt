/*
 * A Robolectric test of the small agenda home screen widget. It checks that the receiver's
 * manifest metadata points at the widget info XML. It then places a widget through the shadow
 * AppWidgetManager, sends the update broadcast to the provider, and checks the first child of the
 * drawn view.
 */
package org.quasania.presentation.features.oswidgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.presentation.features.oswidgets.agenda.AgendaSmallAppWidget
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenWidgetsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPlacedAgendaWidgetKeepsItsLayoutThroughAnUpdate() {
        AppHost.start()
        val application = RuntimeEnvironment.getApplication()
        val provider = ComponentName(application, AgendaSmallAppWidget::class.java)
        val receiver = application.packageManager.getReceiverInfo(provider, PackageManager.GET_META_DATA)
        // The provider's metadata key must name agenda_small_app_widget_info, or the launcher
        // would not know the widget's info.
        assertEquals(R.xml.agenda_small_app_widget_info, receiver.metaData.getInt("android.appwidget.provider"))

        val manager = shadowOf(AppWidgetManager.getInstance(application))
        // The shadow inflates agenda_app_widget for the new id, and the update then replaces it.
        val widgetId = manager.createWidget(AgendaSmallAppWidget::class.java, R.layout.agenda_app_widget)
        application.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
        // Runs the main looper so the broadcast's receiver handles the update before the view is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = manager.getViewFor(widgetId) as ViewGroup
        // The widget's first child is a TextView holding the agenda title string.
        assertEquals(application.getString(R.string.agenda_widget_title), (shown.getChildAt(0) as TextView).text.toString())
    }
}
