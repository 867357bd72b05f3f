/*
 * Wraps newer Android platform APIs behind plain functions, so callers reach text input,
 * credential, job scheduling, accessibility, media routing, velocity and Health Connect features
 * through one object. Most functions forward a single call or property. The credential helpers
 * pull a platform exception or response out of intent extras and hand it to app factories,
 * returning null when the extra is absent. The conversion helpers build platform objects from app
 * values: Health Connect errors become standard exceptions, health records become Metadata, and
 * route listings become RouteListingPreference. The object holds no state, so its calls need no
 * particular order.
 */
package app.compat2

import android.app.job.JobScheduler
import android.content.Intent
import android.credentials.CreateCredentialException
import android.credentials.CreateCredentialResponse
import android.credentials.GetCredentialException
import android.credentials.GetCredentialResponse
import android.graphics.Rect
import android.health.connect.HealthConnectException
import android.health.connect.datatypes.DataOrigin
import android.health.connect.datatypes.Device
import android.health.connect.datatypes.Metadata
import android.media.MediaRoute2Info
import android.media.MediaRouter2
import android.media.RouteListingPreference
import android.os.Build
import android.os.RemoteException
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.widget.TextView
import app.ranges.Interpolation
import app.credentials.CreateCredentialBaseException
import app.credentials.GetCredentialBaseException
import app.factories.ListFactory
import app.health.HealthRecord
import app.health.RecordingMethodTable
import app.module.ContentProgressDomainMapper
import app.routes.ContentSearchEntity
import app.storage2.ComposeHelpers
import app.text.TextRange
import app.types.CredentialResponse
import app.types.ItemType
import di.factories.TextLayoutInfo
import java.io.IOException

object ApiCompat {

    /**
     * Adds one visible-line rectangle to the builder for each layout line the selection spans,
     * from the start offset's line through the end offset's line inclusive. A collapsed selection
     * adds nothing.
     */
    fun addVisibleLines(builder: CursorAnchorInfo.Builder, layout: TextLayoutInfo, selection: TextRange) {
        if (selection.isCollapsed) return
        val lines = layout.lines
        // max is the last line index, floored at 0, so a layout with no lines still gives the
        // bounds 0..0 instead of -1.
        val max = (lines.lineCount - 1).coerceAtLeast(0)
        // Both line indices go through Interpolation.firstListItem with bounds 0 and max before
        // the loop uses them. If start ends up above end, the range is empty and nothing is added.
        val start = Interpolation.firstListItem(lines.getLineForOffset(selection.start), 0, max)
        val end = Interpolation.firstListItem(lines.getLineForOffset(selection.end), 0, max)
        for (line in start..end) {
            // Each rectangle takes its horizontal edges from the layout and its top and bottom
            // from the line metrics of the same line.
            builder.addVisibleLineBounds(
                layout.getHorizontalLeft(line), lines.getLineTop(line),
                layout.getHorizontalRight(line), lines.getLineBottom(line),
            )
        }
    }

    /**
     * Reads the typed CreateCredentialException extra. It returns null when the intent lacks it;
     * otherwise it keeps only the exception's message and type for the app exception.
     */
    fun createCredentialException(intent: Intent): CreateCredentialBaseException? {
        val platformException = intent.getSerializableExtra(
            "android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION",
            CreateCredentialException::class.java,
        ) ?: return null
        return ListFactory.createCreateCredentialBase(
            platformException.message,
            platformException.type,
        )
    }

    /**
     * The caller supplies the credential type, because only the response's data bundle is read
     * from the platform object.
     */
    fun createCredentialResponse(type: String, intent: Intent): CredentialResponse? {
        val platformResponse = intent.getParcelableExtra(
            "android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE",
            CreateCredentialResponse::class.java,
        ) ?: return null
        return ComposeHelpers.credentialFromBundle(platformResponse.data, type)
    }

    /**
     * Mirrors createCredentialException for the get flow: the extra is missing gives null,
     * otherwise the message and type are passed to the factory.
     */
    fun getCredentialException(intent: Intent): GetCredentialBaseException? {
        val platformException = intent.getSerializableExtra(
            "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION",
            GetCredentialException::class.java,
        ) ?: return null
        return ListFactory.createGetCredentialBase(
            platformException.message,
            platformException.type,
        )
    }

    /**
     * Unlike the create path, the type comes from the returned credential itself, together with
     * its data bundle, and the result is wrapped in ItemType.
     */
    fun getCredentialResponse(intent: Intent): ItemType? {
        val platformResponse = intent.getParcelableExtra(
            "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
            GetCredentialResponse::class.java,
        ) ?: return null
        val credential = platformResponse.credential
        return ItemType(ContentProgressDomainMapper.fromBundle(credential.data, credential.type))
    }

    /**
     * Returns a scheduler view restricted to the fixed namespace string, so jobs scheduled or
     * queried through it stay apart from the default namespace.
     */
    fun forWorkManagerNamespace(jobScheduler: JobScheduler): JobScheduler {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler")
    }

    fun scrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    fun axisVelocity(velocityTracker: VelocityTracker, axis: Int): Float {
        return velocityTracker.getAxisVelocity(axis)
    }

    /**
     * Writes the node's window-relative bounds into outBounds instead of returning a new Rect, so
     * the caller owns and can reuse the rectangle.
     */
    fun readBoundsInWindow(node: AccessibilityNodeInfo, outBounds: Rect) {
        node.getBoundsInWindow(outBounds)
    }

    fun containerTitle(node: AccessibilityNodeInfo): CharSequence? {
        return node.containerTitle
    }

    fun deduplicationIds(info: MediaRoute2Info): Set<String> {
        return info.deduplicationIds
    }

    /**
     * The limit depends on the axis, the input device id and the source type together, not only on
     * the view configuration.
     */
    fun scaledMaxFlingVelocity(
        viewConfiguration: ViewConfiguration,
        axis: Int,
        inputDeviceId: Int,
        sourceType: Int,
    ): Int {
        return viewConfiguration.getScaledMaximumFlingVelocity(axis, inputDeviceId, sourceType)
    }

    fun scaledMinFlingVelocity(
        viewConfiguration: ViewConfiguration,
        axis: Int,
        inputDeviceId: Int,
        sourceType: Int,
    ): Int {
        return viewConfiguration.getScaledMinimumFlingVelocity(axis, inputDeviceId, sourceType)
    }

    fun routeType(info: MediaRoute2Info): Int {
        return info.type
    }

    fun isDataSensitive(node: AccessibilityNodeInfo): Boolean {
        return node.isAccessibilityDataSensitive
    }

    fun isRequestFromAccessibilityTool(manager: AccessibilityManager): Boolean {
        return manager.isRequestFromAccessibilityTool
    }

    fun setEventDataSensitive(event: AccessibilityEvent, sensitive: Boolean) {
        event.isAccessibilityDataSensitive = sensitive
    }

    fun setNodeDataSensitive(node: AccessibilityNodeInfo, sensitive: Boolean) {
        node.isAccessibilityDataSensitive = sensitive
    }

    fun setLineHeightWithUnit(textView: TextView, unit: Int, lineHeight: Float) {
        textView.setLineHeight(unit, lineHeight)
    }

    fun setRouteListing(router: MediaRouter2, preference: RouteListingPreference?) {
        router.setRouteListingPreference(preference)
    }

    /**
     * Error codes 3, 4, 5 and 6 map to IllegalArgumentException, IOException, SecurityException
     * and RemoteException. Any other code becomes IllegalStateException. Only RemoteException
     * keeps just the message; the others wrap the original exception as their cause.
     */
    fun toException(e: HealthConnectException): Exception = when (e.errorCode) {
        3 -> IllegalArgumentException(e)
        4 -> IOException(e)
        5 -> SecurityException(e)
        6 -> RemoteException(e.message)
        else -> IllegalStateException(e)
    }

    fun toMetadata(record: HealthRecord): Metadata {
        val builder = Metadata.Builder()
        // A Device is attached only when the record has one, and it is always typed as a phone.
        // Its model is set only when Build.MODEL is non-null.
        record.device?.let {
            builder.setDevice(
                Device.Builder().setType(Device.DEVICE_TYPE_PHONE).apply {
                    Build.MODEL?.let { model -> setModel(model) }
                }.build(),
            )
        }
        builder.setLastModifiedTime(record.lastModifiedTime)
        builder.setId(record.id)
        builder.setDataOrigin(
            DataOrigin.Builder()
                .setPackageName("")
                .build(),
        )
        builder.setClientRecordId(null)
        builder.setClientRecordVersion(0L)
        // The record's recording method is looked up in RecordingMethodTable. A value missing from
        // the table falls back to 0.
        builder.setRecordingMethod(
            RecordingMethodTable.recordingMethods.get(record.recordingMethod) ?: 0,
        )
        return builder.build()
    }

    /**
     * Builds one route item per listing item, in the listing's order. Only the id and selection
     * behavior come from the source; flags and subtext are 0 and there is no custom message.
     */
    fun toRouteListingPreference(listing: ContentSearchEntity): RouteListingPreference {
        val items = ArrayList<RouteListingPreference.Item>()
        for (item in listing.items) {
            items.add(
                RouteListingPreference.Item.Builder(item.id)
                    .setFlags(0)
                    .setSubText(0)
                    .setCustomSubtextMessage(null)
                    .setSelectionBehavior(item.selectionBehavior)
                    .build(),
            )
        }

        // No linked item component is set, and whether system ordering applies is copied from the
        // listing.
        return RouteListingPreference.Builder()
            .setItems(items)
            .setLinkedItemComponentName(null)
            .setUseSystemOrdering(listing.useSystemOrdering)
            .build()
    }
}
