package app.resetcontent.confirmation

import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import eventprocessing.ResetContentEventProcessor
import caldelix.IsUserEnrolledInIc3Variant
import app.mapper.Mapper

/**
 * The mapper and the IC3 use case stay public because the updaters read the mapper through this
 * view model.
 */
class ResetContentViewModel(
  private val eventProcessor: ResetContentEventProcessor,
  val domainMapper: Mapper<Params,
  ResetContentConfirmationViewItem>,
  val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant
) : BaseViewModel<ItemType>() {

  override fun getEventProcessor(): EventProcessor<ItemType> = eventProcessor
}
