/*
 * Turns UI events from three related help screens into analytics tracking and navigation, with the
 * constructor's variant fixing which state and event types are expected. Each call casts the
 * incoming state and event to that screen's types and answers back presses with a back navigation.
 * For item selections it looks up the matching entry in the state's item list by page, tracks the
 * entry when its page has a log event, and then navigates to it. A selection with no matching
 * entry does nothing, except on the FAQ screen, where two special items have their own
 * destinations.
 */
package faq

import app.customisation.CustomisationRepository
import app.customisation.FaqLogEvent
import app.faq.ui.AbstractFaqBase
import app.faq.ui.AboutWakingUpNavigation
import app.faq.ui.BackClicked
import app.faq.ui.BackNavigation
import app.faq.ui.FaqItemSelected
import app.faq.ui.FaqState
import app.faq.ui.NavigateToFaqEntry
import app.faq.ui.PrivacyAndLegalNavigation
import app.faq.ui.SpecialFaqItem
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.help.HelpPage
import app.legal.EventPayload
import app.legal.NavigateBackFromPrivacy
import app.legal.NavigateToPrivacyEntry
import app.legal.PrivacyBack
import app.legal.PrivacyItemSelected
import app.legal.PrivacyState
import io.reactivex.rxjava3.core.Flowable as g_2
/**
 * This class takes in FAQ events and responds back with logging and navigation.
 * [variant] selects the screen: 0 is the about list, 1 the FAQ list and any
 * other value the privacy and legal list.
 */
class FaqEventProcessor(
    private val faqLogger: CustomisationRepository,
    private val variant: Int
) : EventProcessor<ComposableScope, ComposableContent>() {

    /**
     * The casts below throw if the state or event does not belong to the screen chosen by variant,
     * while events of any other subtype fall through the inner when with no effect.
     */
    override fun process(state: ComposableScope, event: ComposableContent): g_2<*> {
        when (variant) {
            0 -> {
                val viewState = state as ViewLoaded
                when (val faqEvent = event as FaqEvent) {
                    is BackPressed -> navigate(NavigateBack)
                    is OptionClicked -> {
                        // find returns the first entry whose page equals the option's category, so
                        // duplicate pages resolve to the earliest entry.
                        val selectedOption = viewState.viewItem.items.find {
                            it.page == faqEvent.option.category()
                        }
                        if (selectedOption != null) {
                            when (selectedOption.page) {
                                HelpPage.AboutCourse -> {
                                    faqLogger.track(FaqLogEvent.AboutCourse)
                                }
                                HelpPage.AboutSamHarris -> {
                                    faqLogger.track(FaqLogEvent.AboutSamHarris)
                                }
                                else -> {}
                            }
                            // Pages other than the two tracked ones still navigate, just without a
                            // log event, and tracking runs before navigation.
                            navigate(NavigateToWeb(selectedOption))
                        }
                    }
                }
            }
            1 -> {
                val faqState = state as FaqState
                when (val faqEvent = event as AbstractFaqBase) {
                    is BackClicked -> navigate(BackNavigation)
                    is FaqItemSelected -> {
                        // Items without a category never match a list entry
                        val selectedOption = faqEvent.item.category()?.let { category ->
                            faqState.content.items.find { it.page == category }
                        }
                        // Example: a selected item whose category is FaqMeditation, with an entry
                        // for that page in the list, tracks FaqMeditation and then navigates to
                        // that entry.
                        if (selectedOption != null) {
                            when (selectedOption.page) {
                                HelpPage.FaqGeneral -> {
                                    faqLogger.track(FaqLogEvent.FaqGeneral)
                                }
                                HelpPage.FaqMeditation -> {
                                    faqLogger.track(FaqLogEvent.FaqMeditation)
                                }
                                HelpPage.FaqTechAndAccount -> {
                                    faqLogger.track(FaqLogEvent.FaqTechAndAccount)
                                }
                                else -> {}
                            }
                            navigate(NavigateToFaqEntry(selectedOption))
                        } else if (faqEvent.item == SpecialFaqItem.AboutWakingUp) {
                            navigate(AboutWakingUpNavigation)
                        } else if (faqEvent.item == SpecialFaqItem.PrivacyAndLegal) {
                            navigate(PrivacyAndLegalNavigation)
                        }
                    }
                }
            }
            else -> {
                val privacyState = state as PrivacyState
                when (val privacyEvent = event as EventPayload) {
                    is PrivacyBack -> navigate(NavigateBackFromPrivacy)
                    is PrivacyItemSelected -> {
                        val selectedOption = privacyState.content.items.find {
                            it.page == privacyEvent.item.category()
                        }
                        // An item whose category has no entry in the list is dropped silently,
                        // with neither logging nor navigation.
                        if (selectedOption != null) {
                            when (selectedOption.page) {
                                HelpPage.Privacy -> {
                                    faqLogger.track(FaqLogEvent.Privacy)
                                }
                                HelpPage.Terms -> {
                                    faqLogger.track(FaqLogEvent.Terms)
                                }
                                HelpPage.CaPrivacy -> {
                                    faqLogger.track(FaqLogEvent.CaPrivacy)
                                }
                                else -> {}
                            }
                            navigate(NavigateToPrivacyEntry(selectedOption))
                        }
                    }
                }
            }
        }
        // Reached after every branch, including ignored events and unmatched selections.
        EventProcessor.done()
        // All results come from the tracking and navigation side effects above, because the
        // returned stream completes without emitting.
        return io.reactivex.rxjava3.core.Flowable.empty()
    }
}
