/*
 * Implements one single-argument function whose behaviour is fixed by the integer caseId given at
 * construction, so one class serves as many distinct small functions. Each call casts its untyped
 * argument to the type its case expects, so a wrong argument type for a given caseId ends in a
 * cast exception rather than a fallback. The cases fall into groups: logging throwables through
 * Logger2, testing or reshaping Optional2 values, reading fields from search, user and invite
 * models, declaring kotlinx.serialization descriptor elements, building a date format, and
 * attaching long-click listeners to a bottom navigation bar. The class keeps no state beyond
 * caseId, so repeated calls on one instance act independently.
 */
package app.lambdas4

import android.view.View
import app.course.details.HiddenMode
import app.course.details.PlayerMode
import app.datastore2.DataStoreName
import app.dateformat.FormatBuilder
import app.dateformat.monthNumber
import app.dateformat.year
import app.identity.Identity
import app.caldelix.Session
import app.invite5.InviteModel
import app.invite5.InviteResult
import app.log.Logger2
import app.model5.Exhaustive
import app.model5.Extensions
import app.model5.FacetStats
import app.model5.HighlightResult
import app.model5.Hit
import app.model5.RankingInfo
import app.model5.Redirect
import app.model5.RenderingContent
import app.model5.SnippetResult
import app.navigation7.ConsumeLongClickListener
import app.search.SearchResultModel
import app.serialization.ShareOffer
import app.serialization.SubscriptionSource
import app.serialization.UserModel
import app.textformat.char
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.views.ViewState
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// One function object shared by many call sites; caseId selects the behaviour.
class CaseDispatcher(
    @JvmField val caseId: Int
): (Any?) -> Any? {
    /**
     * Side-effect cases return Unit, and the others return a Boolean, String, Optional2, Identity
     * or InviteResult; the shared Any? return type means each caller must cast the result to what
     * its own case produces.
     */
    override fun invoke(p1: Any?): Any? {
        // caseId is a val, so a given instance runs the same branch on every call.
        when (this.caseId) {
            0 -> {
                (p1 as Long).toLong()
                return Unit
            }
            1 -> {
                // Logs the failure and returns Unit, so the result carries nothing and can be
                // ignored by an error callback.
                val throwable = p1 as Throwable
                Logger2.error(throwable)
                return Unit
            }
            2 -> {
                val optional = p1 as Optional2<*>
                // Gives true only for a Success; any argument that is not a Success, such as
                // Empty, gives false.
                return (optional is Success<*>)
            }
            3 -> {
                // Same behaviour as case 1; the separate caseId only keeps the call sites apart.
                val throwable = p1 as Throwable
                Logger2.error(throwable)
                return Unit
            }
            4 -> {
                val throwable = p1 as Throwable
                Logger2.error(throwable)
                return Unit
            }
            5 -> {
                val throwable = p1 as Throwable
                Logger2.error(throwable)
                return Unit
            }
            6 -> {
                p1 as Session
                return Unit
            }
            7 -> {
                // Turns one map entry into a two-space-indented "key = value" line, labelled with
                // the DataStoreName's key, so the entry key must be a DataStoreName or the cast
                // fails.
                val mEntry = p1 as Map.Entry<*, *>
                val stringBuilder = StringBuilder("  ")
                stringBuilder.append((mEntry.key as DataStoreName).key)
                stringBuilder.append(" = ")
                // ByteArray values get their own branch because an array's toString shows only its
                // type and identity hash; joining instead turns bytes 1 and 2 into "1, 2". A null
                // value prints as "null", since toString on a nullable receiver does not throw.
                stringBuilder.append(
                    if (mEntry.value is ByteArray) {
                        (mEntry.value as ByteArray).joinToString(", ")
                    } else {
                        mEntry.value.toString()
                    },
                )
                return stringBuilder.toString()
            }
            8 -> {
                (p1 as Function0<*>).invoke()
                return Unit
            }
            9 -> {
                (p1 as Function0<*>).invoke()
                return Unit
            }
            10 -> {
                // Returns the model's key unchanged; case 11 is identical.
                return (p1 as SearchResultModel).key
            }
            11 -> {
                return (p1 as SearchResultModel).key
            }
            12 -> {
                // year-month-day, separated by dashes
                val formatBuilder = p1 as FormatBuilder
                // Each call appends one field or literal in sequence, so the finished format
                // prints the fields in exactly this order; reordering the calls reorders the
                // output.
                formatBuilder.year()
                formatBuilder.char('-')
                formatBuilder.monthNumber()
                formatBuilder.char('-')
                formatBuilder.dayOfMonth()
                return Unit
            }
            13 -> {
                // True for a list with at least one element; an empty list gives false.
                return (p1 as List<*>).isNotEmpty()
            }
            14 -> {
                return (p1 as Optional2<*>) is Success<*>
            }
            15 -> {
                // True only when the Optional2 holds the Boolean true; for Empty, orNull gives
                // null and null == true is false, and a held false also gives false.
                return (p1 as Optional2<*>).orNull == true
            }
            16 -> {
                // Treats present but blank text as absent: Empty stays Empty, a Success holding "
                // " becomes Empty, and a Success holding "a" is returned as the same object.
                // Because || short-circuits, orThrow is reached only when the value is not Empty,
                // and that value must be a CharSequence.
                val optional = p1 as Optional2<*>
                return if ((optional is Empty)
                    || (optional.orThrow() as CharSequence).isBlank()
                ) {
                    Empty
                } else {
                    optional
                }
            }
            17 -> {
                // Same test as cases 2, 14 and 24: true only for a Success.
                return (p1 as Optional2<*>) is Success<*>
            }
            18 -> {
                // Returns the argument itself, typed as Identity, and fails fast if it is anything
                // else.
                return p1 as Identity
            }
            19 -> {
                // Descriptor of a single search hit
                val corSerializationStrategy = p1 as ClassSerialDescriptorBuilder
                // Elements are registered in this order, which fixes each field's index in the
                // descriptor, so the order must match how the matching serializer encodes and
                // decodes by index. The final argument marks a field as optional, which makes
                // objectID the only required field of a hit.
                corSerializationStrategy.element(
                    "objectID",
                    String.serializer().descriptor,
                    emptyList(),
                    false,
                )
                corSerializationStrategy.element(
                    "_highlightResult",
                    MapSerializer(String.serializer(), HighlightResult.serializer()).descriptor,
                    emptyList(),
                    true,
                )
                corSerializationStrategy.element(
                    "_snippetResult",
                    MapSerializer(String.serializer(), SnippetResult.serializer()).descriptor,
                    emptyList(),
                    true,
                )
                corSerializationStrategy.element(
                    "_rankingInfo",
                    RankingInfo.serializer().descriptor,
                    emptyList(),
                    true,
                )
                corSerializationStrategy.element(
                    "_distinctSeqID",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                return Unit
            }
            20 -> {
                // Descriptor of a search response
                val memberDescriptor = p1 as ClassSerialDescriptorBuilder
                // hits is the one required field of the response; every later element passes true
                // as optional, so a response without them still matches. The names are serial
                // names and must match the JSON keys exactly, including underscores and prefixes.
                memberDescriptor.element(
                    "hits",
                    ListSerializer(Hit.serializer()).descriptor,
                    emptyList(),
                    false,
                )
                memberDescriptor.element(
                    "abTestID",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "abTestVariantID",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "aroundLatLng",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "automaticRadius",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "exhaustive",
                    Exhaustive.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "appliedRules",
                    ListSerializer(JsonObject.serializer()).descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "exhaustiveFacetsCount",
                    Boolean.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "exhaustiveNbHits",
                    Boolean.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "exhaustiveTypo",
                    Boolean.serializer().descriptor,
                    emptyList(),
                    true,
                )
                // facets is a nested map: each outer String key maps to an inner map from String
                // to Int.
                memberDescriptor.element(
                    "facets",
                    MapSerializer(
                        String.serializer(),
                        MapSerializer(String.serializer(), Int.serializer()),
                    ).descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "facets_stats",
                    MapSerializer(String.serializer(), FacetStats.serializer()).descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "index",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "indexUsed",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "message",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "nbSortedHits",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "parsedQuery",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "processingTimeMS",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                // processingTimingsMS is kept as a raw JsonObject, and userData below as any
                // JsonElement, so their contents are not checked against a fixed shape.
                memberDescriptor.element(
                    "processingTimingsMS",
                    JsonObject.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "queryAfterRemoval",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "redirect",
                    Redirect.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "renderingContent",
                    RenderingContent.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "serverTimeMS",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "serverUsed",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "userData",
                    JsonElement.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "queryID",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "_automaticInsights",
                    Boolean.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "page",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "nbHits",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "nbPages",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "hitsPerPage",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "query",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "params",
                    String.serializer().descriptor,
                    emptyList(),
                    true,
                )
                memberDescriptor.element(
                    "extensions",
                    Extensions.serializer().descriptor,
                    emptyList(),
                    true,
                )
                return Unit
            }
            21 -> {
                // Yields the share code only when a user is present, eligibleForSharing is true
                // and shareCode is non-null; failing any one check gives Empty. Example: an
                // eligible user whose shareCode is null gives Empty.
                val optional = p1 as Optional2<*>
                val userModel = optional.orNull as UserModel?
                return if (userModel != null
                    && userModel.eligibleForSharing
                ) {
                    val shareCode = userModel.shareCode
                    if (shareCode != null) {
                        Success(shareCode)
                    } else {
                        Empty
                    }
                } else {
                    Empty
                }
            }
            22 -> {
                // The first InviteResult value records whether any value was present; the second
                // is true only when a model exists with isFromAppInvite set, so Empty gives false
                // for both.
                val optional = p1 as Optional2<*>
                val inviteModel = optional.orNull as InviteModel?
                return InviteResult(optional is Success<*>, inviteModel != null
                        && inviteModel.isFromAppInvite)
            }
            23 -> {
                // Unlike case 21, the value is read with orThrow and cast to a non-null UserModel,
                // so an Empty or non-UserModel argument does not produce false. The result is true
                // only when the subscription source is ADMIN and its type is SHARE; either check
                // failing gives false.
                val subscription = ((p1 as Optional2<*>).orThrow() as UserModel).subscription
                return subscription.source == SubscriptionSource.ADMIN
                        && subscription.type == ShareOffer.SHARE
            }
            24 -> {
                // Same presence test as cases 2, 14 and 17.
                return (p1 as Optional2<*>) is Success<*>
            }
            25 -> {
                // Same logging behaviour as case 1, kept under its own caseId.
                val throwable = p1 as Throwable
                Logger2.error(throwable)
                return Unit
            }
            26 -> {
                val throwable = p1 as Throwable
                Logger2.error(throwable)
                return Unit
            }
            27 -> {
                // Does nothing when bottomNavigation is null, and still returns Unit.
                val viewState = p1 as ViewState
                val nav = viewState.bottomNavigation
                if (nav != null) {
                    // The range 0..<size excludes size, so indices run from 0 to size minus 1 and
                    // an empty menu attaches nothing.
                    for (i in 0..<nav.menu.size()) {
                        // Finds the view the navigation bar holds for each menu item through that
                        // item's itemId, then gives it a new ConsumeLongClickListener;
                        // setOnLongClickListener replaces any listener the view already had.
                        val view = nav.findViewById<View>(nav.menu.getItem(i).itemId)
                        view.setOnLongClickListener(ConsumeLongClickListener())
                    }
                }
                return Unit
            }
            28 -> {
                // True only when the mode is a HiddenMode; any other PlayerMode gives false.
                return (p1 as PlayerMode) is HiddenMode
            }
            else -> {
                // Every caseId without its own branch, including negative values and values above
                // 28, lands here, so these too must receive a Throwable, which is logged.
                val throwable = p1 as Throwable
                Logger2.error(throwable)
                return Unit
            }
        }
    }
}
