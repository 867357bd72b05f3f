package app.graphql.user

import com.apollographql.apollo3.api.Optional
import app.api.input.ActiveSessionInput
import app.avatar.AvatarIdentifier
import app.fragment.UserFragment
import app.graphql.AddProgressStartMutation
import app.graphql.UpdateProgressMutation
import app.api.input.ProgressInputV2
import app.api.input.ProgressType
import kotlinx.datetime.Instant
import app.graphql.AssignNewCaldeLixMutation
import app.graphql.CreateTicketMutation
import app.api.input.CreateTicketInput
import app.graphql.AvatarsQuery
import app.graphql.ContentHistory
import app.graphql.ContentHistoryQuery
import app.graphql.UpdateUserAgendaItemMutation
import app.api.input.AgendaItemType
import app.api.input.UserAgendaItemInput
import app.graphql.UpdateAvatarMutation
import app.graphql.ResetAllContentMutation
import app.graphql.ResetIntroCoursesMutation
import app.graphql.UpdateEmailPreferenceMutation
import app.api.input.EmailPreferenceType
import app.api.input.UserInput
import app.graphql.UpdateUserMutation
import app.graphql.SetMomentsScheduleMutation
import app.api.input.UpdateMomentsSettingsInput
import app.lambdas3.UserDataModel
import app.logging4.WafBlockLogger
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.store.TransactionalStore

class UserQuery(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    val userMapper: Mapper<UserFragment, UserDataModel>,
    val avatarMapper: Mapper<Any, Any>,
    val variant: Int
) : TransactionalStore(
    apolloClient = apolloWrapper.apolloClient,
    responseValidator = responseValidator,
    awsWafChecker = awsWafChecker
) {

    suspend fun fetchUserById(id: String): UserDataModel {
        // The id is sent through UpdateAvatarMutation, so this call changes the avatar as well as
        // returning the user.
        val response = executeCommand(UpdateAvatarMutation(Optional.Present(id)))
        // Throws NullPointerException if the body, updateAvatar or userFragment is null.
        return userMapper.map(response.data?.updateAvatar?.userFragment!!)
    }

    /** Starts the server's progress session for the course, with its duration in seconds. */
    suspend fun addProgressStart(courseId: String, durationSeconds: Int) {
        executeCommand(AddProgressStartMutation(ActiveSessionInput(durationSeconds, Optional.Present(courseId))))
    }

    /** Sends one finished listen of the content [hash] to the server's progress. */
    suspend fun addProgress(hash: String, durationSeconds: Int, finishedAt: Instant, progressType: String, playerSessionId: String?) {
        executeCommand(
            UpdateProgressMutation(
                ProgressInputV2(
                    duration_seconds = durationSeconds, finished_at = finishedAt, hash = hash,
                    player_session_id = Optional.presentIfNotNull(playerSessionId),
                    progress_type = ProgressType.safeValueOf(progressType),
                )
            )
        )
    }

    /** Asks the server to give the user the new intro course. */
    suspend fun assignNewCaldeLix() {
        executeCommand(AssignNewCaldeLixMutation())
    }

    /** Turns the user's agenda item of this id and type on or off on the server. */
    suspend fun updateUserAgendaItem(id: String, type: String, active: Boolean) {
        executeCommand(UpdateUserAgendaItemMutation(UserAgendaItemInput(id, AgendaItemType.safeValueOf(type)), active))
    }

    /** Sends the user's support ticket, its subject and message. */
    suspend fun createTicket(subject: String, message: String) {
        executeCommand(CreateTicketMutation(CreateTicketInput(subject, message)))
    }

    /** Sets the user's mindful moments on the server: whether they are on, and their window. */
    suspend fun setMomentsSchedule(startTime: String, endTime: String, isActive: Boolean) {
        executeCommand(SetMomentsScheduleMutation(UpdateMomentsSettingsInput(endTime, isActive, startTime)))
    }

    /** Turns the user's e-mails of one [type] on or off on the server; the user as it now stands. */
    suspend fun updateEmailPreference(type: EmailPreferenceType, active: Boolean): UserDataModel {
        val response = executeCommand(UpdateEmailPreferenceMutation(type, active))
        return userMapper.map(response.data!!.updateEmailPreference.userFragment)
    }

    /** Sends the user's edited first and last name and city to the server. */
    suspend fun updateProfile(firstName: String, lastName: String, city: String?) {
        executeCommand(UpdateUserMutation(UserInput(first_name = Optional.Present(firstName),
            last_name = Optional.Present(lastName), city = Optional.Present(city), username = Optional.Absent)))
    }

    /** Marks all the user's finished content (the intro courses aside) as not played, on the server. */
    suspend fun resetAllContent() {
        executeCommand(ResetAllContentMutation())
    }

    /** Marks the user's finished intro courses as not played, on the server. */
    suspend fun resetIntroCourses() {
        executeCommand(ResetIntroCoursesMutation())
    }

    /** A page of the user's listening history on the server, latest first. */
    suspend fun fetchContentHistory(limit: Int, offset: Int): List<ContentHistory> =
        executeOperation(ContentHistoryQuery(limit, offset)).data!!.contentHistory

    suspend fun fetchAvatar(): List<AvatarIdentifier> {
        val response = executeOperation(AvatarsQuery())
        @Suppress("UNCHECKED_CAST")
        return avatarMapper.map(response) as List<AvatarIdentifier>
    }
}
