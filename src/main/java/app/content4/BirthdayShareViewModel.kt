/*
 * Combines the latest birthday-share model and invite link, turns them into a Share-type widget
 * stream, and feeds the results or errors into the inherited state. attachNavigator starts the
 * subscription, and ShareWidgetHandler supplies the pairing logic (kind 0), the result step (kind
 * 1) and the error step (kind 2).
 */
package app.content4

import androidx.lifecycle.f0_2
import app.mapper.Mapper
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.util3.subscribeFlowable
import app.invite5.BirthdayCodeUseCase
import app.invite5.BirthdayShareUseCase
import app.invite5.ValnoNixModel
import app.home.items.AgendaType
import mapping.DomainMapper
import widget2.GetWidgetCarouselByParams
import widget2.WidgetParams
import quavevia.ExperimentClient

class BirthdayShareViewModel(
    private val eventProcessor: ExperimentClient,
    private val getInviteLinkUseCase: BirthdayCodeUseCase,
    private val getBirthdayShareWidgetUseCase: BirthdayShareUseCase,
    private val getWidgetByTypeUseCase: GetWidgetCarouselByParams,
    private val domainMapper: DomainMapper,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    var shareDisposable: xw.e_2? = null

    override fun attachNavigator(navigator: Navigator): f0_2 {
        // Subscribes only when state.d() returns null; otherwise the navigator is attached without
        // restarting the streams.
        if (state.d() == null) {
            // Any earlier subscription is passed to yw.g_2.a before being replaced, so only one is
            // held.
            shareDisposable?.let { yw.g_2.a(it) }
            // Both use cases are called with null, and combineLatest emits only after each has
            // emitted once. It then emits again whenever either one emits, pairing the newest
            // values through PairFactory.FACTORY.
            shareDisposable = io.reactivex.rxjava3.core.Flowable.combineLatest(
                getBirthdayShareWidgetUseCase.g(null),
                getInviteLinkUseCase.g(null),
                PairFactory.FACTORY,
            )
                .J(ShareWidgetHandler(this, 0))
                .subscribeFlowable(
                    onNext = ActionAdapter(ShareWidgetHandler(this, 1), 0),
                    onError = ActionAdapter(ShareWidgetHandler(this, 2), 1)
                )
        }

        return super.attachNavigator(navigator)
    }

    fun buildShareWidget(
        inviteLink: String,
        widget: ValnoNixModel?,
    ): io.reactivex.rxjava3.core.Flowable<*> {
        val params = WidgetParams(
            type = AgendaType.Share
        )

        // Each value from the Share widget request goes through Mapper, built with the widget
        // model, this view model, the link and 10.
        return getWidgetByTypeUseCase.g(params).map(ActionAdapter(Mapper(widget, this, inviteLink, 10), 2))
    }
}
