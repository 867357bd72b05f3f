/*
 * Extension functions on UserRepository that send user mutations: a one-time code, a recently
 * played record and a profile name update. The two Completable members choose their path by the
 * repository's type. With 0, the mutation goes through the suspending execute, wrapped by
 * rxCompletable with EmptyCoroutineContext. With any other value, it goes through
 * apolloClient.mutation, then handleWafBlock tagged with the operation's name, then .f and .j
 * given Schedulers.io(), then responseValidator.validate, and the value is dropped with
 * ignoreElement. Both paths build the same input from the same model fields, so a change to the
 * input must be made in both.
 */
package app.user

import app.network3.ApolloWrapper
import app.fragment.UserFragment
import app.graphql.AddRecentlyPlayedMutation
import graphql.CreateCodeMutation
import app.graphql.MeData
import app.graphql.UpdateUserMutation
import app.graphql.UserProfileQuery
import network.handleWafBlock
import profile.ProfileNameData
import app.mode.AddRecentlyPlayedDataModel
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.store.TransactionalStore
import type.ContentType
import type.CreateCodeInput
import app.api.input.RecentlyPlayedInput
import type.SourceType
import app.api.input.UserInput
import app.lambdas3.UserDataModel
import waf.AwsWafChecker
import kotlin.coroutines.EmptyCoroutineContext
import eh.a.b0 as rxCompletable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import l20.g_2.j0 as rxSingle

/*
 * Members of another version of [UserRepository], moved out of it: nothing in the build calls them,
 * and the operations they send (CreateCodeMutation, AddRecentlyPlayedMutation) and the inputs they
 * fill (ProfileNameData, the older RecentlyPlayedInput and UserInput fields) are not in the tree.
 * This file stays out of the build.
 */
suspend fun UserRepository.createCode(value: String, count: Int): String =
    execute(CreateCodeMutation(CreateCodeInput(count, hh.w_2(value)))).c?.createCode?.code!!

/**
 * RecentlyPlayedInput is filled by position in this order: sequence number, content id, played-at,
 * source type, session id, progress, content type, position. Source and content types are parsed
 * from the model's type strings with safeValueOf. A present position is narrowed with toInt before
 * hh.w_2 wraps it; a null position becomes hh.v_2.
 */
fun UserRepository.addRecentlyPlayed(recentlyPlayed: AddRecentlyPlayedDataModel): Completable =
    when (type) {
        // This branch completes when execute returns; its result is not read.
        0 ->
            rxCompletable(EmptyCoroutineContext) {
                // Only completion matters here, so the mutation's response data is discarded.
                execute(
                    AddRecentlyPlayedMutation(
                        RecentlyPlayedInput(
                            hh.w_2(recentlyPlayed.sequenceNumber),
                            recentlyPlayed.contentId,
                            recentlyPlayed.playedAt,
                            hh.w_2(SourceType.safeValueOf(recentlyPlayed.source.type)),
                            hh.w_2(recentlyPlayed.sessionId),
                            recentlyPlayed.progress,
                            ContentType.safeValueOf(recentlyPlayed.contentType.type),
                            recentlyPlayed.position?.let { hh.w_2(it.toInt()) } ?: hh.v_2,
                        ),
                    ),
                )
            }
        else ->
            p5.a.H(
                apolloClient.mutation(
                    AddRecentlyPlayedMutation(
                        RecentlyPlayedInput(
                            hh.w_2(recentlyPlayed.sequenceNumber),
                            recentlyPlayed.contentId,
                            recentlyPlayed.playedAt,
                            hh.w_2(SourceType.safeValueOf(recentlyPlayed.source.type)),
                            hh.w_2(recentlyPlayed.sessionId),
                            recentlyPlayed.progress,
                            ContentType.safeValueOf(recentlyPlayed.contentType.type),
                            recentlyPlayed.position?.let { hh.w_2(it.toInt()) } ?: hh.v_2,
                        ),
                    ),
                ),
            ).handleWafBlock(wafChecker, "addRecentlyPlayed")
                .f(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .j(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map { responseValidator.validate(it) }
                .ignoreElement()
    }

/**
 * UserInput takes email, first name, last name and city by position, each wrapped by hh.w_2. The
 * type switch works as in addRecentlyPlayed.
 */
fun UserRepository.updateUser(modelUpdate: ProfileNameData): Completable =
    when (type) {
        // As in addRecentlyPlayed, this branch completes once the suspending execute returns.
        0 ->
            rxCompletable(EmptyCoroutineContext) {
                // The update's response data is not read; only its completion counts.
                execute(
                    UpdateUserMutation(
                        UserInput(
                            hh.w_2(modelUpdate.email),
                            hh.w_2(modelUpdate.firstName),
                            hh.w_2(modelUpdate.lastName),
                            hh.w_2(modelUpdate.city),
                        ),
                    ),
                )
            }
        else ->
            p5.a.H(
                apolloClient.mutation(
                    UpdateUserMutation(
                        UserInput(
                            hh.w_2(modelUpdate.email),
                            hh.w_2(modelUpdate.firstName),
                            hh.w_2(modelUpdate.lastName),
                            hh.w_2(modelUpdate.city),
                        ),
                    ),
                ),
            ).handleWafBlock(wafChecker, "updateUser")
                .f(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .j(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map { responseValidator.validate(it) }
                .ignoreElement()
    }
