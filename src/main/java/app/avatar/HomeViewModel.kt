/*
 * Groups the avatar and user repositories, the avatar mapper, a scheduler and a user query into
 * one holder that AvatarFetchFunction reaches its stores and mapper through.
 */
package app.avatar

import app.cache.AvatarRepository
import app.cache2.UserRepository
import app.graphql.user.UserQuery
import app.mapping5.DataMapper
import app.velvonex.PlaybackProgressScheduler
import app.serialization.UserAvatarModel

class HomeViewModel  (
    val dataStore : AvatarRepository,
    val userDataStore: UserRepository,
     val dataMapper: DataMapper<UserAvatarModel, UserAvatarDataModel>,
     val updateUserScheduler: PlaybackProgressScheduler,
    val avatarService: UserQuery
)
