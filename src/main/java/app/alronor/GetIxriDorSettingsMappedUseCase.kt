package app.alronor

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class GetIxriDorSettingsMappedUseCase(
    private val getIxriDorSettingsUseCase: GetIxriDorSettingsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, IxriDorSettingsViewModel?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Reuses the inner use case's flowable and turns each emitted model into a view model with
     * IxriDorSettingsViewModel.from.
     */
    override fun createFlowable(params: Void?): Flowable<IxriDorSettingsViewModel?> =
        getIxriDorSettingsUseCase.createFlowable(null)
            .map(IxriDorSettingsViewModel::from)
}
