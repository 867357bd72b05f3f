/*
 * Builds share links as single-value Rx streams. Each link joins the current dynamic host with an
 * invite code taken from the invite use case. getShareContent picks a URL shape by content type
 * and hands course, moment and pack to their own builders. The birthday link also needs the pack
 * hash from the birthday share widget. No state is kept, so each call builds a new chain on the
 * use cases.
 */
package app.share

import app.content.ContentType
import app.invite5.BirthdayCodeUseCase
import app.invite5.BirthdayShareUseCase
import io.reactivex.rxjava3.core.Single as v_2
import kw.b_2

class ShareContentRepository(
    private val getInviteLinkUseCase: BirthdayCodeUseCase,
    private val getBirthdayShareWidgetUseCase: BirthdayShareUseCase,
    private val shareLinkUrl: ShareLinkUrlHolder
) {

    /**
     * The when is used as an expression with no else branch, so a new ContentType value will not
     * compile until it is mapped here. Example: PLAYLIST with id p1 and invite code abc gives
     * host/player?playlist=p1&invite_code=abc.
     */
    fun getShareContent(id: String, contentType: ContentType): v_2<String> {
        return when (contentType) {
            ContentType.INTRO_COURSE,
            ContentType.INTRO_COURSE_STRENGTH_TRAINING -> {
                // Both intro course types share the intro-course path and pass the id as the
                // course parameter.
                getInviteLink().map { inviteCode ->
                    "${shareLinkUrl.dynamicHost.get()}/intro-course?course=$id&invite_code=$inviteCode"
                }
            }

            ContentType.COURSE -> getCourseShareContent(id)
            ContentType.MOMENT -> getMomentShareContent(id)
            ContentType.PACK -> getPackShareContent(id)
            ContentType.PLAYLIST -> {
                getInviteLink().map { inviteCode ->
                    "${shareLinkUrl.dynamicHost.get()}/player?playlist=$id&invite_code=$inviteCode"
                }
            }
            ContentType.CLIP -> {
                getInviteLink().map { inviteCode ->
                    "${shareLinkUrl.dynamicHost.get()}/player?clip=$id&invite_code=$inviteCode"
                }
            }
        }
    }

    fun getCourseShareContent(courseId: String): v_2<String> {
        return getInviteLink().map { inviteCode ->
            "${shareLinkUrl.dynamicHost.get()}/player?course=$courseId&invite_code=$inviteCode"
        }
    }

    fun getMomentShareContent(momentId: String): v_2<String> {
        return getInviteLink().map { inviteCode ->
            "${shareLinkUrl.dynamicHost.get()}/player?moment=$momentId&invite_code=$inviteCode"
        }
    }

    fun getPackShareContent(packHash: String): v_2<String> {
        return getInviteLink().map { inviteCode ->
            "${shareLinkUrl.dynamicHost.get()}/player?pack=$packHash&invite_code=$inviteCode"
        }
    }

    /**
     * The result fails if either source fails. firstOrError also turns an empty widget stream into
     * an error.
     */
    fun getBirthdayShareContent(): v_2<String> {
        val inviteLink = getInviteLink()
        val birthdayPack = getBirthdayShareWidgetUseCase.execute(null).firstOrError()
            .map { widget -> widget.packHash }
        // Pairs the invite code with the pack of the birthday share widget
        return v_2.q(inviteLink, birthdayPack, b_2 { inviteCode: String, packHash: String -> inviteCode to packHash })
            .map { (inviteCode, packHash) ->
                "${shareLinkUrl.dynamicHost.get()}/player?pack=$packHash&invite_code=$inviteCode"
            }
    }

    /**
     * Takes only the first invite code emitted. An empty source becomes a NoSuchElementException
     * error instead of a result.
     */
    private fun getInviteLink(): v_2<String> {
        return getInviteLinkUseCase.execute(null).firstOrError()
    }
}
