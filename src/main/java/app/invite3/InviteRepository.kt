package app.invite3

import app.invite5.InviteModel
import io.reactivex.rxjava3.core.Completable
import app.mapper5.InviteRepository as InviteCache

/**
 * The invites' data: the invite token received through a link, kept until it is redeemed.
 */
class InviteRepository(
    val receivedInviteTokenCache: InviteCache,
) {

    /**
     * Stores the received token with whether it came from an app invite; a later token replaces it.
     */
    fun saveReceivedInviteToken(invite: InviteModel): Completable =
        receivedInviteTokenCache.add(InviteDataModel(invite.token, invite.isFromAppInvite))
}
