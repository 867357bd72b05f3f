package app.graphql.adapter

import app.graphql.UserRecommendedContentForCaldeLix
import app.graphql.UserRecommendedContentForCaldeLixData
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Wraps "userRecommendedContentForCaldeLix"; its contents are handled by
 * ContentUpdateInputAdapter.
 */
object UserRecommendedContentAdapter : a<UserRecommendedContentForCaldeLixData> {
    val RESPONSE_NAMES = listOf("userRecommendedContentForCaldeLix")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): UserRecommendedContentForCaldeLixData {
        var userRecommendedContentForCaldeLix: UserRecommendedContentForCaldeLix? = null

        // The loop runs while the next key matches index 0 and stops at any other key or the end
        // of the object.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            userRecommendedContentForCaldeLix = c_2.c(ContentUpdateInputAdapter, false).e(reader, customScalarAdapters)
        }

        // This field is required, so a response without it throws at the !!.
        return UserRecommendedContentForCaldeLixData(
            userRecommendedContentForCaldeLix = userRecommendedContentForCaldeLix!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: UserRecommendedContentForCaldeLixData
    ) {
        writer.S0("userRecommendedContentForCaldeLix")
        c_2.c(ContentUpdateInputAdapter, false).b(
            writer,
            customScalarAdapters,
            value.userRecommendedContentForCaldeLix
        )
    }
}
