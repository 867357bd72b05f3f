/*
 * Sends one email-preference change to the backend and returns the user it sends back.
 * setSummaries converts a ContentList value to the matching EmailPreferenceType, runs
 * UpdateEmailPreferenceMutation through executeCommand from TransactionalStore, and passes the
 * returned user fragment to userMapper. The store is built from the Apollo client inside
 * ApolloWrapper, plus the response validator and WAF block logger.
 */
package app.course.summaries

import app.api.input.EmailPreferenceType
import app.network3.ApolloWrapper
import app.store.TransactionalStore
import app.email.ContentList
import app.graphql.UpdateEmailPreferenceMutation
import app.logging4.WafBlockLogger
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.lambdas3.UserDataModel

class CaldeLixSummaryRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    val userMapper: Mapper
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

    suspend fun setSummaries(list: ContentList, on: Boolean): UserDataModel {
        // The when has no else branch, so every ContentList value needs its own line here, or this
        // expression stops compiling.
        val summaries = when (list) {
            ContentList.INTRO_COURSE_SUMMARIES -> EmailPreferenceType.intro_course_summaries
            ContentList.CONTENT -> EmailPreferenceType.content
            ContentList.PRODUCT_EDUCATION -> EmailPreferenceType.product_education
            ContentList.PROMOTIONS -> EmailPreferenceType.promotions
            ContentList.QUOTES -> EmailPreferenceType.quotes
            ContentList.MOMENTS -> EmailPreferenceType.moments
            ContentList.SHOP -> EmailPreferenceType.shop
            ContentList.COMMUNITY -> EmailPreferenceType.community
            ContentList.COLLABORATION -> EmailPreferenceType.collaboration
            ContentList.PINNED -> EmailPreferenceType.pinned
        }
        // Each safe call gives null if the response data or updateEmailPreference is missing.
        val userFragment = executeCommand(
            UpdateEmailPreferenceMutation(
                emailPreferenceType = summaries,
                emailPreferenceSetting = on
            )
        ).c?.updateEmailPreference?.userFragment
        // If the fragment is null here, the !! throws a NullPointerException and no user is
        // mapped.
        return userMapper.map(userFragment!!)
    }
}
