/*
 * Turns an Apollo response into a result chosen by a type code fixed at construction. It uses the
 * mappers and validator reached through the user repository.
 */
package user.data

import app.graphql.GoogleLoginData
import app.mapper.Mapper
import com.apollographql.apollo3.api.ApolloResponse as d_2

// type 2 maps a Google login response, 0, 1 and 3 to 5 only validate, anything else maps a login response.
class ResultMapper(
    val repository: UserRepository,
    val type: Int,
) : Function1<d_2<*>, Any?> {

    override fun invoke(validated: d_2<*>): Any? {
        return when (type) {
            2 -> {
                // Both the cast and the !! throw when the value is null or of another class, so
                // type 2 must only receive Google login responses.
                val googleLoginData: GoogleLoginData = validated.c!! as GoogleLoginData
                repository.googleLoginRemoteMapper.mapSingle(googleLoginData.googleLogin)
            }
            0, 1, 3, 4, 5 -> {
                repository.responseValidator.validate(validated)
            }
            else -> {
                val mapper: Mapper = validated.c!! as Mapper
                repository.userMapper.mapSingle(mapper.login!!.userFragment)
            }
        }
    }
}
