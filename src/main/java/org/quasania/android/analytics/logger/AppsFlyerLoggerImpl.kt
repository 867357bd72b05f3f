package org.quasania.android.analytics.logger

import android.content.Context
import android.net.Uri
import app.analytics5.AnalyticsEvent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import org.quasania.android.R
import org.quasania.android.analytics.OneLinkListener
import org.quasania.android.analytics.events.InstallAttributionData
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The AppsFlyer logger: starts the SDK, reports the install attribution it resolves as an
 * analytics event, and hands the links it resolves to the registered OneLinkListeners.
 */
class AppsFlyerLoggerImpl(
    private val context: Context,
) : AppsFlyerLogger {
    private val appsFlyer: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    private val oneLinkListeners = CopyOnWriteArraySet<OneLinkListener>()

    override fun initialize(logAnalyticsEvent: (AnalyticsEvent) -> Unit) {
        val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                val values = data.orEmpty()
                val mediaSource = values[MEDIA_SOURCE] as? String
                logAnalyticsEvent(
                    InstallAttributionData(
                        appsFlyerId = appsFlyerId().orEmpty(),
                        source = mediaSource ?: (values[STATUS] as? String ?: ORGANIC),
                        campaign = values[CAMPAIGN] as? String,
                        isFromMediaSource = mediaSource != null,
                        extraParams = values - setOf(MEDIA_SOURCE, CAMPAIGN, STATUS, FIRST_LAUNCH),
                        isFirstTime = values[FIRST_LAUNCH] == true,
                    ),
                )
            }

            override fun onConversionDataFail(error: String?) {
                Timber.e("AppsFlyer conversion data failed: $error")
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            }

            override fun onAttributionFailure(error: String?) {
                Timber.e("AppsFlyer attribution failed: $error")
            }
        }
        appsFlyer.init(context.getString(R.string.appsflyer_dev_key), conversionListener, context)
        appsFlyer.subscribeForDeepLink { result ->
            if (result.status == DeepLinkResult.Status.FOUND) {
                val link = result.deepLink?.deepLinkValue?.let { Uri.parse(it) }
                oneLinkListeners.forEach { it.handleOneLink(link) }
            }
        }
        appsFlyer.start(context)
    }

    override fun setIsLogging(isLogging: Boolean) {
        appsFlyer.stop(!isLogging, context)
    }

    override fun appsFlyerId(): String? = appsFlyer.getAppsFlyerUID(context)

    override fun registerOneLinkListener(listener: OneLinkListener) {
        oneLinkListeners.add(listener)
    }

    override fun unregisterOneLinkListener(listener: OneLinkListener) {
        oneLinkListeners.remove(listener)
    }

    override fun setUserId(uuid: String?) {
        appsFlyer.setCustomerUserId(uuid)
    }

    override fun logEvent(eventName: String, properties: Map<String, Any>) {
        appsFlyer.logEvent(context, eventName, properties)
    }

    private companion object {
        const val MEDIA_SOURCE = "media_source"
        const val CAMPAIGN = "campaign"
        const val STATUS = "af_status"
        const val FIRST_LAUNCH = "is_first_launch"
        const val ORGANIC = "Organic"
    }
}
