package reflections

import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.ReflectionsData
import app.content6.ReflectionDataModel
import app.network.auth.ResponseValidator

/**
 * Rx step for [ReflectionsRepository]: type 0 validates a response, any other type maps
 * the reflections it carries.
 */
class ReflectionsResponseHandler(
	@JvmField val repository: ReflectionsRepository,
	@JvmField val type: Int,
) : (Any?) -> Any? {

	override fun invoke(value: Any?): Any? {
		// Both steps expect an ApolloResponse<*>. Any other value fails the cast with a
		// ClassCastException.
		val response = value as ApolloResponse<*>
		when (type) {
			0 -> {
				// The result of this step is the input of the type 1 mapping step.
				return (repository.responseValidator as ResponseValidator).validate(response)
			}

			else -> {
				val data = response.data as ReflectionsData?
				return repository.responseMapper.map(data?.reflections!!) as ReflectionDataModel
			}
		}
	}
}
