/*
 * Loads the teachers chart once and exposes it as LiveData state. Each use-case emission is mapped
 * by domainMapper into a view item, then by LambdaById(27) into a Loaded value. The adapter with
 * id 2 writes that value into state, and LambdaById(28) is passed as the other callback.
 */
package presentation.trendsteachers

import androidx.lifecycle.LiveData
import app.chart2.GetChartTeachersUseCase
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.lambdas.LambdaById
import app.mapper.Mapper
import app.trends.TrendsEventProcessor
import app.util3.subscribeFlowable

class TrendsChartTeachersPresenter(
    private val eventProcessor: TrendsEventProcessor,
    private val getTrendsTeachersDataUseCase: GetChartTeachersUseCase,
    val domainMapper: Mapper<Any?, Any?>,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // A non-null state skips reloading, so re-attaching reuses the loaded chart. Clearing
        // first drops any earlier subscription before the new one is added.
        if (state.value == null) {
            disposables.clear()
            val flowable = getTrendsTeachersDataUseCase.buildSingle(null)
            disposables.add(
                subscribeFlowable(
                    flowable.map(
                        TrendsChartTeachersAdapter(
                            TrendsChartTeachersFunction(this, 0),
                            0
                        )
                    ).map(TrendsChartTeachersAdapter(LambdaById(27), 1)),
                    TrendsChartTeachersAdapter(
                        TrendsChartTeachersFunction(this, 1),
                        2
                    ),
                    TrendsChartTeachersAdapter(LambdaById(28), 3)
                )
            )
        }
        // The base class attaches the navigator and returns the shared state.
        return super.attachNavigator(navigator)
    }

}
