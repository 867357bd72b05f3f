/*
 * Maps an Apollo response according to a kind fixed at construction. Kind 1 turns a Google Play
 * subscription result into a user model through the repository's mapper, and any other kind runs
 * the repository's validator on the response.
 */
package app.payments

import app.graphql.SubscribeGooglePlayData
import app.network.auth.ResponseValidator
import com.apollographql.apollo3.api.ApolloResponse as ApiResponse

internal class ResponseMapper(
  private val repository: SubscriptionRepository,
  private val kind: Int,
) : (ApiResponse) -> Any? {

  override fun invoke(data: ApiResponse): Any? = when (kind) {
    FETCH_SUBSCRIPTION_INFO -> {
      val user = (data.data!! as SubscribeGooglePlayData).subscribeGooglePlay.userFragment
      repository.userMapper.map(user)
    }
    else -> (repository.responseValidator as ResponseValidator).validate(data)
  }
}

//region constants
private const val FETCH_SUBSCRIPTION_INFO = 1
//endregion
