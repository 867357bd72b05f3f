/*
 * Packs two response-handling steps of CaldeLixSummaryRepository into one Function1 over d_2
 * responses, choosing the step by the mode fixed at construction.
 */
package app.course.summaries

import app.graphql.UpdateEmailPreferenceMutation
import hh.d_2
import kotlin.jvm.functions.Function1

/**
 * Mode 0 validates the response, any other mode maps the updated user.
 */
class ContentMapperFunction(
    private val repository: CaldeLixSummaryRepository,
    private val mode: Int
) : Function1<d_2<*>, Any?> {
    override fun invoke(response: d_2<*>): Any? {
        // Any mode other than 0, such as 1 or -1, takes the mapping branch.
        return when (mode) {
            0 -> repository.current.validate(response)
            else -> repository.userMapper.map(
                (response.c as UpdateEmailPreferenceMutation.Data?)?.updateEmailPreference?.userFragment!!
            )
        }
    }
}
