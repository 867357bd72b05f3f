/*
 * Holds two unrelated callbacks behind one function type, and the constructor picks which one
 * runs. Kind 0 takes a country code. It checks subscription support on the billing client, logs
 * that check, reports checkout to analytics and launches the billing flow. It then waits for the
 * first state from the wrapper's state subject and turns it into a tracked purchase result. Kind 1
 * takes layout coordinates. It refreshes a text field's handles, toolbar and platform input
 * layout. Both kinds store their arguments in the same untyped fields, and invoke casts them back
 * by kind.
 */
package app.billing

import android.app.Activity
import android.text.TextUtils

import adapters.FunctionAdapter

import billinganalytics.CheckoutScreen

import billingclient.BillingLogs
import billingclient.BillingResult
import billingclient.BillingResults
import billingclient.ProductParams
import app.task2.SubscriptionPlan

import builders.ParamsBuilder

import com.bumptech.glide.h_2
import com.google.android.gms.internal.play_billing.b4_2
import com.google.android.gms.internal.play_billing.i4_2
import com.google.android.gms.internal.play_billing.t_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.gms.internal.play_billing.v3_2
import com.google.android.gms.internal.play_billing.x3_2
import com.google.android.gms.internal.play_billing.z3_2

import flowparams.FlowParams

import lambdas.CoordinatesFunction

import layout.Coordinates

import offers.findBaseOffer
import offers.findOffer

import org.quasania.presentation.analytics.CheckoutSource

import platform.WindowInfo
import platform.WindowInfoImpl

import products.OfferId

import purchaseflow.PurchaseResultFunction

import io.reactivex.rxjava3.core.Single

import reactiveobservable.ObservableOperator

import reactiveschedulers.AppSchedulers

import reactivesingle.SingleFlatMap
import reactivesingle.SinglePeek

import selectionutils.SelectionHandles

import statefunctions.StateFunction

import textinput.InputSession
import textinput.PositionMapping
import textinput.TextValue

import textmenu.TextSelectionController

import textrange.TextRanges

import textselection.HandleState
import textselection.SelectionManager
import textselection.SelectionUpdates

import upgrades.UpdateParams

/**
 * Kind 0 starts the checkout flow for a country code; kind 1 handles a layout
 * coordinates update of a text field selection.
 */
class CheckoutFlowFunction : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke. Only the constructors set it, to 0 or 1.
     */
    val kind: Int
    /**
     * These are untyped slots shared by both kinds. Each constructor must put its values in the
     * order that the matching branch of invoke casts them back.
     */
    val subject: Any
    val primary: Any
    val secondary: Any
    val tertiary: Any
    val quaternary: Any
    /**
     * Holds hasTrial for checkout. For the selection kind, it gates every handle and layout
     * update.
     */
    val flag: Boolean

    constructor(
        manager: BillingManager2,
        activity: Activity,
        productDetails: SubscriptionPlan,
        source: CheckoutSource,
        screen: CheckoutScreen,
        hasTrial: Boolean,
    ) {
        kind = 0
        subject = manager
        primary = activity
        secondary = productDetails
        tertiary = source
        quaternary = screen
        flag = hasTrial
    }

    constructor(
        selectionManager: SelectionManager,
        flag: Boolean,
        windowInfo: WindowInfo,
        textSelection: TextSelectionController,
        textValue: TextValue,
        mapping: PositionMapping,
    ) {
        kind = 1
        subject = selectionManager
        this.flag = flag
        primary = windowInfo
        secondary = textSelection
        tertiary = textValue
        quaternary = mapping
    }

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = subject as BillingManager2
                val activity = primary as Activity
                val productDetails = secondary as SubscriptionPlan
                val source = tertiary as CheckoutSource
                val screen = quaternary as CheckoutScreen
                val countryCode = value as String
                val wrapper = manager.billingClientWrapper
                val stateSubject = wrapper.stateSubject
                val state = stateSubject.value
                val idle = BillingState.Idle
                // An Idle state is treated like a missing client. That leads to the Not
                // initialized result below.
                val client = if (state != idle) wrapper.billingClient else null
                val result: BillingResult
                if (client != null) {
                    // Checks whether subscriptions are supported and logs the outcome
                    if (!client.isReady()) {
                        // A client that isn't ready gets the notReady result. A nonzero code is
                        // logged as a failure, otherwise a success event is logged, and any
                        // logging error is caught and written to the log.
                        result = BillingResults.notReady
                        if (result.responseCode != 0) {
                            client.logResult(2, 5, result)
                        } else {
                            try {
                                client.logSuccessEvent(BillingLogs.createSuccessLog(5, b4_2.BROADCAST_ACTION_UNSPECIFIED))
                            } catch (e: Throwable) {
                                t_2.i("BillingClient", "Unable to log.", e)
                            }
                        }
                    } else {
                        // On a ready client, the result follows the subscriptionsSupported flag.
                        result = if (client.subscriptionsSupported) BillingResults.featureSupported else BillingResults.featureNotSupported
                        if (result.responseCode != 0) {
                            // Builds the failure payload from the response code and debug message.
                            // If building throws, the error is logged and null is passed to
                            // logFailureEvent instead.
                            val failurePayload: v3_2? = try {
                                val logBuilder = v3_2.s()
                                val resultBuilder = z3_2.q()
                                resultBuilder.f(result.responseCode)
                                val debugMessage = result.debugMessage
                                resultBuilder.c()
                                z3_2.s(resultBuilder.b as z3_2, debugMessage)
                                resultBuilder.e(9)
                                logBuilder.e(resultBuilder)
                                logBuilder.g(5)
                                val detailsBuilder = i4_2.p()
                                detailsBuilder.c()
                                i4_2.q(detailsBuilder.b as i4_2, 2)
                                val details = detailsBuilder.a() as i4_2
                                logBuilder.c()
                                v3_2.x(logBuilder.b as v3_2, details)
                                logBuilder.a() as v3_2
                            } catch (e: Exception) {
                                t_2.i("BillingLogger", "Unable to create logging payload", e)
                                null
                            }
                            client.logFailureEvent(failurePayload)
                        } else {
                            // The success side works the same way. A payload that fails to build
                            // becomes null instead of stopping checkout.
                            val successPayload: x3_2? = try {
                                val logBuilder = x3_2.q()
                                logBuilder.c()
                                x3_2.p(logBuilder.b as x3_2, 5)
                                val detailsBuilder = i4_2.p()
                                detailsBuilder.c()
                                i4_2.q(detailsBuilder.b as i4_2, 2)
                                val details = detailsBuilder.a() as i4_2
                                logBuilder.c()
                                x3_2.t(logBuilder.b as x3_2, details)
                                logBuilder.a() as x3_2
                            } catch (e: Exception) {
                                t_2.i("BillingLogger", "Unable to create logging payload", e)
                                null
                            }
                            client.logSuccessEvent(successPayload)
                        }
                    }
                } else {
                    // Without a usable client the result is code 2 with the message Not
                    // initialized, so the chain ends in an error just below.
                    val builder = BillingResult.newBuilder()
                    builder.responseCode = 2
                    builder.debugMessage = "Not initialized"
                    result = builder.build()
                }

                val single: Single
                // Any nonzero response code ends the chain with an error carrying the debug
                // message. No analytics call and no billing flow happen in that case.
                if (result.responseCode != 0) {
                    single = Single.error(Exception(result.debugMessage))
                } else {
                    val productId = productDetails.productId
                    val trial = flag
                    // Checkout is reported to analytics before the flow is launched. This happens
                    // even if the client turns out to be missing at the next check.
                    manager.analyticsManager.handleResult(source, productId, screen, trial)
                    // State and client are checked again. If either fails, the launch is skipped,
                    // but the chain still waits on the state subject below.
                    if (stateSubject.value != idle && wrapper.billingClient != null) {
                        var offerToken: String?
                        if (trial) {
                            val offer = productDetails.findOffer(OfferId.TRIAL_7_DAYS)
                            offerToken = offer?.offerToken
                        } else {
                            offerToken = null
                        }
                        if (offerToken == null) {
                            offerToken = productDetails.findBaseOffer()?.offerToken!!
                        }
                        val paramsBuilder = ParamsBuilder(9, false)
                        paramsBuilder.productDetails = productDetails
                        if (productDetails.oneTimeOffer() != null) {
                            val oneTimeToken = productDetails.oneTimeOffer()!!.offerToken
                            if (oneTimeToken != null) {
                                paramsBuilder.offerToken = oneTimeToken
                            }
                        }
                        // These checks all run before launchBillingFlow. A failure here stops
                        // checkout before the billing flow opens.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        paramsBuilder.offerToken = offerToken
                        if ((paramsBuilder.productDetails as SubscriptionPlan?) == null) {
                            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                        }
                        // The single product is wrapped in a list and copied to a mutable list.
                        // That list is then checked to be non-empty and free of nulls.
                        val list = listOf(ProductParams(paramsBuilder))
                        val paramsList = ArrayList<ProductParams?>(list)
                        if (paramsList.isEmpty()) {
                            throw IllegalArgumentException("Details of the products must be provided.")
                        }
                        for (params in paramsList) {
                            if (params == null) {
                                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                            }
                        }
                        val flowParams = FlowParams(3)
                        // hasPackageName is true only when the first product's JSON has a
                        // non-empty packageName. optString returns an empty string when the key is
                        // absent.
                        flowParams.hasPackageName = !(paramsList[0] as ProductParams).productDetails.json.optString("packageName").isEmpty()
                        val hasOldPurchase = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
                        val empty = TextUtils.isEmpty(null)
                        if (hasOldPurchase != 0 && !empty) {
                            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                        }
                        // The flow params get a new UpdateParams, an empty list of additional
                        // items and the checked product params list.
                        flowParams.updateParams = UpdateParams()
                        flowParams.additionalItems = ArrayList<Any>()
                        flowParams.productParamsList = u_2.J(paramsList)
                        // The client is read again here instead of reusing the earlier value. If
                        // it is null, UninitializedPropertyAccessException is thrown.
                        val billingClient = wrapper.billingClient
                            ?: throw UninitializedPropertyAccessException("lateinit property billingClient has not been initialized")
                        billingClient.launchBillingFlow(activity, flowParams)
                    }
                    // The state at launch time is captured for PurchaseResultFunction. The !!
                    // throws if the subject holds no value.
                    val currentState = stateSubject.value!! as BillingState
                    // State changes are observed and subscribed on the app scheduler. distinct
                    // drops any value already seen, so each distinct state is passed on at most
                    // once.
                    val states = stateSubject
                        .observeOn(AppSchedulers.scheduler())
                        .subscribeOn(AppSchedulers.scheduler())
                        .distinct()
                        .asObservable()
                    val stateFilter = FunctionAdapter(6, StateFunction(16))
                    // Takes the first state that comes out of the StateFunction operator.
                    // firstOrError fails the chain if the stream ends before any state arrives.
                    val firstState = ObservableOperator(states, stateFilter, 0).firstOrError()
                    val purchaseHandler = PurchaseResultFunction(manager, currentState, productDetails, source, trial)
                    // That state is mapped by PurchaseResultFunction into the purchase outcome.
                    // SinglePeek then gives the outcome to CheckoutErrorHandler kind 1, which
                    // tracks it.
                    val purchase = SingleFlatMap(firstState, FunctionAdapter(7, purchaseHandler), 1)
                    val purchaseTracker = CheckoutErrorHandler(manager, countryCode, trial, source)
                    single = SinglePeek(purchase, FunctionAdapter(8, purchaseTracker), 1)
                }
                return single
            }
            else -> {
                // The new coordinates are stored on the manager and on its layout state, when
                // there is one, before anything below reads them.
                val selectionManager = subject as SelectionManager
                val cursorHandleVisible = selectionManager.cursorHandleVisible
                val windowInfo = primary as WindowInfo
                val textSelection = secondary as TextSelectionController
                val textValue = tertiary as TextValue
                val mapping = quaternary as PositionMapping
                val coordinates = value as Coordinates
                selectionManager.layoutCoordinates = coordinates
                val currentLayout = selectionManager.layoutState()
                if (currentLayout != null) {
                    currentLayout.innerCoordinates = coordinates
                }
                // When flag is false, storing the coordinates is the only effect.
                if (flag) {
                    // In Selection mode the toolbar shows only if both the field and the window
                    // have focus. Start and end handle visibility come from SelectionHandles. The
                    // cursor handle is visible only when the selection is collapsed.
                    if (selectionManager.handleState() == HandleState.Selection) {
                        if ((selectionManager.hasFocus.value as Boolean) && ((windowInfo as WindowInfoImpl).focusedState.value as Boolean)) {
                            textSelection.showToolbar()
                        } else {
                            textSelection.hideToolbar()
                        }
                        val startVisible = SelectionHandles.isHandleVisible(textSelection, true)
                        selectionManager.startHandleVisible.value = startVisible
                        val endVisible = SelectionHandles.isHandleVisible(textSelection, false)
                        selectionManager.endHandleVisible.value = endVisible
                        cursorHandleVisible.value = TextRanges.isCollapsed(textValue.selection)
                    } else if (selectionManager.handleState() == HandleState.Cursor) {
                        cursorHandleVisible.value = SelectionHandles.isHandleVisible(textSelection, true)
                    }
                    // SelectionUpdates.update runs for every handle state, before any platform
                    // layout push.
                    SelectionUpdates.update(selectionManager, textValue, mapping)
                    val layoutState = selectionManager.layoutState()
                    // The layout is pushed only when all of these hold: a layout state and an
                    // input session exist, the manager is active, the inner coordinates are
                    // attached and decoration coordinates are known.
                    if (layoutState != null) {
                        val inputSession = selectionManager.inputSession
                        if (inputSession != null && selectionManager.isActive()) {
                            val inner = layoutState.innerCoordinates
                            if (inner != null && inner.isAttached()) {
                                val decoration = layoutState.decorationCoordinates
                                if (decoration != null) {
                                    val textLayout = layoutState.textLayout
                                    // The transform and both bounds are all derived from the inner
                                    // coordinates.
                                    val transform = CoordinatesFunction(9, inner)
                                    val innerBounds = h_2.X(inner)
                                    val decorationBounds = inner.boundsOf(decoration, false)
                                    // Only the session that is still current may push layout updates
                                    if ((inputSession.inputService.currentSession.get() as InputSession?) == inputSession) {
                                        inputSession.platformService.updateLayout(textValue, mapping, textLayout, transform, innerBounds, decorationBounds)
                                    }
                                }
                            }
                        }
                    }
                }
                // Kind 1 returns Unit after its updates, while kind 0 returns a Single.
                return Unit
            }
        }
    }
}
