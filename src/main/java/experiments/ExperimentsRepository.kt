/*
 * Fetches the list of experiments and enrolls the user in one experiment variant, sending GraphQL
 * operations through executeOperation and executeCommand, which are inherited from
 * TransactionalStore and built from the wrapper's Apollo client, the response validator and the
 * WAF block logger.
 */
package experiments

import app.graphql.EnrollExperimentMutation
import app.graphql.ExperimentsQuery
import app.logging4.WafBlockLogger
import app.graphql.Experiment2
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.store.TransactionalStore

class ExperimentsRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

    /**
     * A response with null data throws NullPointerException here instead of returning an empty
     * list.
     */
    suspend fun fetchExperiments(): List<Experiment2> =
        executeOperation(ExperimentsQuery()).data!!.experiments

    /**
     * Returns nothing on success; a response with null data becomes an IllegalArgumentException
     * naming both ids.
     */
    suspend fun enrollExperiment(experimentId: String, variantId: String) {
        executeCommand(
            operation = EnrollExperimentMutation(
                id = experimentId,
                variantId = variantId
            )
        ).data ?: throw IllegalArgumentException("enrollExperiment($experimentId, $variantId) returned no data")
    }
}
