/*
 * Two callbacks that set the view model's state to ViewLoaded with a freshly mapped view item. The
 * first passes its Boolean on as isIc3Enabled. The second logs the throwable through Timber and
 * maps as if the flag were false, so a failure still loads the screen.
 */
package app.resetcontent.confirmation

import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType

class ResetContentViewUpdater(
  private val viewModel: ResetContentViewModel,
  private val resetContentType: ResetContentConfirmationType
) : (Boolean) -> Unit {

  override fun invoke(event: Boolean) {
    val viewItem = viewModel.domainMapper.map(Params(resetContentType, event))
    viewModel.state.setValue(ViewLoaded(viewItem))
  }
}

class ResetContentViewLoadFailUpdater(
  private val viewModel: ResetContentViewModel,
  private val resetContentType: ResetContentConfirmationType
) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    timber.log.Timber.e(throwable)
    val viewItem = viewModel.domainMapper.map(Params(resetContentType, false))
    viewModel.state.setValue(ViewLoaded(viewItem))
  }
}
