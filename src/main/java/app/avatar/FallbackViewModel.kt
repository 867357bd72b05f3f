/*
 * Maps stored avatar records to UserAvatarModel in one direction only: imageUrl becomes a URI and
 * number is dropped, while converting back always throws.
 */
package app.avatar

import app.mapping5.DataMapper
import app.serialization.UserAvatarModel
import java.net.URI

class FallbackViewModel  : DataMapper<UserAvatarModel, UserAvatarDataModel> {
  override fun toModel(entity: UserAvatarDataModel): UserAvatarModel {
    // URI.create throws IllegalArgumentException when imageUrl is not a valid URI, so one
    // malformed record fails the whole mapping call.
    return UserAvatarModel(
      id = entity.id,
      image = URI.create(entity.imageUrl)
    )
  }

  override fun toEntity(model: UserAvatarModel): UserAvatarDataModel {
    throw UnsupportedOperationException("This operation is not supported")
  }

}
