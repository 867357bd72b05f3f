package experiments

import app.graphql.EnrollExperimentMutation
import app.graphql.ExperimentsQuery
import app.logging4.WafBlockLogger
import app.mapping.ProgressStore
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.store.TransactionalStore

class ExperimentsRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    private val responseMapper: ProgressStore,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

    suspend fun fetchExperiments(): List<ExperimentsQuery.Experiment> =
        executeTransaction(
            transactionName = "experiments",
            query = ExperimentsQuery()
        ).data!!.let {
            responseMapper.map(it)
        }

    suspend fun enrollExperiment(experimentId: String, variantId: String) {
        executeCommand(
            mutation = EnrollExperimentMutation(
                experimentId = experimentId,
                variantId = variantId
            )
        ).data ?: throw IllegalArgumentException("enrollExperiment($experimentId, $variantId) returned no data")
    }
}
