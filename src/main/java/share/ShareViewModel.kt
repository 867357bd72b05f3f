/*
 * Builds the share sheet's loading chain in attachNavigator, before the base attach runs. The
 * share link and the birthday widget result are zipped, mapped to a view item and tracked for
 * analytics. The item is then wrapped in ViewLoaded and handed to the state. The single
 * subscription is kept so it can be released.
 */
package share

import content.AnalyticsTracker
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.invite5.BirthdayShareUseCase
import app.mapper.Mapper
import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource
import quavevia.ExperimentClient
import app.share.ShareContentRepository
import util.subscribeFlowable

class ShareViewModel(
    private val eventProcessor: ExperimentClient,
    private val shareLinkManager: ShareContentRepository,
    private val getBirthdayShareWidgetUseCase: BirthdayShareUseCase,
    val domainMapper: Mapper<ShareLinkAndBirthday, ShareGuestPassViewItem>,
    val analyticsManager: AnalyticsTracker,
    val source: ShareGuestPassSource,
) : BaseViewModel<ShareViewEffect, ShareViewEvent>() {

    /**
     * Subscription from the latest load. It is passed to yw.g_2.a before any reload and again in
     * onCleared.
     */
    private var disposable: xw.e_2? = null

    override fun getEventProcessor(): EventProcessor<ShareViewEffect, ShareViewEvent> = eventProcessor

    override fun attachNavigator(navigator: Navigator<ShareViewEffect>) = run {
        // The chain is built only when state.d() is null. Otherwise only the navigator is attached
        // and nothing reloads.
        if (state.d() == null) {
            disposable?.let { yw.g_2.a(it) }
            // Zip waits for both sources to succeed and combines them through PairFactory. If
            // either source fails, the whole load fails.
            val zipped = io.reactivex.rxjava3.core.Single.zip(
                shareLinkManager.getBirthdayShareContent(),
                getBirthdayShareWidgetUseCase.execute(null).t(),
                ShareFlowAdapter(PairFactory, 15),
            )
            val viewItems = zipped.map(ShareFlowAdapter(ShareFlowFunction(this, 0), 28))
            // Analytics runs once per successful mapping, before the view item reaches the state.
            val flowable = viewItems.doOnSuccess(ShareFlowAdapter(ShareFlowFunction(this, 1), 29)).m()
            val viewLoaded = qw.p1_2(
                flowable,
                ShareFlowAdapter({ viewItem: ShareGuestPassViewItem -> ViewLoaded(viewItem) }, 0),
                0,
            )
            // Errors go to a handler that ignores them, so the state stays unset when a load
            // fails.
            disposable = subscribeFlowable(
                viewLoaded,
                ShareFlowAdapter(ShareFlowFunction(this, 2), 1),
                ShareFlowAdapter({ _: Throwable -> }, 27),
            )
        }
        super.attachNavigator(navigator)
    }

    override fun onCleared() {
        disposable?.let { yw.g_2.a(it) }
        super.onCleared()
    }
}
