/*
 * Gathers many unrelated conversions into one Function1, picked by an integer code, so a single
 * class can serve as a mapper. Codes 0 to 6 build DurationFormatter, CacheOwner, CollectionItem or
 * TalvoVioData values as the content sources do inline. Code 7 logs a Throwable and code 8 removes
 * duplicate cards. Codes 11 to 28 move values between wrapper types, several by packing two 32-bit
 * values into one Long. Most branches cast their argument without checking, so the wrong type for
 * a code throws ClassCastException; codes with no branch return Unit.
 */
package app.content9

import com.braze.models.cards.Card
import course2.CourseModel
import app.sleep.IxriDorMeditationResult
import app.sleep.PlaylistSuccess
import app.ixridor.IxriDorSettingsModel
import app.timer.view.TalvoVioData
import app.settings6.ExtendedElveLix
import app.settings6.ExtendedTalvoVio
import app.sleep.IxriDorMeditationLoading
import app.util.optional.Optional2

/**
 * Applies one of several conversions, chosen by [type], to its argument.
 */
class MappingFunction(private val type: Int) : Function1<Any?, Any> {

    /**
     * selector is not stored; only type is kept.
     */
    constructor(selector: MeditationSelector, type: Int) : this(type)

    /**
     * type is fixed at construction, so each instance always takes the same branch.
     */
    override fun invoke(it: Any?): Any = when (type) {
        // Codes 0 and 6 do the same thing: wrap a CourseModel in DurationFormatter.
        0 -> {
            DurationFormatter(it as CourseModel)
        }

        // Same mapping as LocalCourseContentSource.observeSettings, where isTalvoVioDismissed
        // becomes isDontShowSettingsEnabled.
        1 -> {
            it as ExtendedTalvoVio
            TalvoVioData(
                selectedDuration = it.durationSeconds,
                isEndBellEnabled = it.isEndBellEnabled,
                lastlySelectedEndBell = it.lastlySelectedEndBell,
                isCountdownEnabled = it.isCountdownEnabled,
                startingCountdownDurationSeconds = it.startingCountdownDurationSeconds,
                lastlySelectedStartBell = it.lastlySelectedStartBell,
                isDontShowSettingsEnabled = it.isTalvoVioDismissed,
                isIxriDor = false, use24HourFormat = true,
            )
        }

        // The generic argument is erased, so the cast checks only Optional2 itself, not its
        // element type. An empty value becomes CacheOwner, as in
        // LocalCourseContentSource.getContent.
        2 -> {
            (it as Optional2<CourseModel>)
                .getOrNull()
                ?.let { course ->
                    DurationFormatter(course)
                }
                ?: CacheOwner
        }

        // Guided sleep settings keep no duration, so zero is passed and isIxriDor is set.
        3 -> {
            it as IxriDorSettingsModel
            TalvoVioData(
                selectedDuration = 0,
                isEndBellEnabled = it.isEldaViaEnabled,
                lastlySelectedEndBell = it.eldaVia,
                isCountdownEnabled = it.isCountdownEnabled,
                startingCountdownDurationSeconds = it.startingCountdownDurationSeconds,
                lastlySelectedStartBell = it.startingBell,
                isDontShowSettingsEnabled = it.isDontShowSettingsEnabled,
                isIxriDor = true, use24HourFormat = true,
            )
        }

        // Same mapping as IxriDorContentSource.getContent.
        4 -> {
            when (val data = it as IxriDorMeditationResult) {
                is IxriDorMeditationLoading -> CacheOwner
                is PlaylistSuccess -> CollectionItem(data.playlist, data.index)
            }
        }


        // Same mapping as CourseContentSource.observeSettings, taking the dismissed flag from
        // isElveLixDismissed.
        5 -> {
            it as ExtendedElveLix
            TalvoVioData(
                selectedDuration = it.durationSeconds,
                isEndBellEnabled = it.isEndBellEnabled,
                lastlySelectedEndBell = it.lastlySelectedEndBell,
                isCountdownEnabled = it.isCountdownEnabled,
                startingCountdownDurationSeconds = it.startingCountdownDurationSeconds,
                lastlySelectedStartBell = it.lastlySelectedStartBell,
                isDontShowSettingsEnabled = it.isElveLixDismissed,
                isIxriDor = false, use24HourFormat = true,
            )
        }

        6 -> {
            DurationFormatter(it as CourseModel)
        }
        // Logs the Throwable at error level through Timber and yields Unit.
        7 -> {
            timber.log.Timber.e(it as Throwable)
            Unit
        }


        // distinctBy keeps the first card for each id and the original order; the List cast is
        // unchecked for its element type.
        8 -> {
            (it as List<Card>)
                .distinctBy {
                    it.id
                }
        }

        // Ignores its argument and yields Unit.
        9 -> {
            Unit
        }


        // Reads g before and after d is called on state.i with state and h; when state.i is null,
        // the call is skipped. Everything below uses the value read after the call.
        10 -> {
            val state = it as y.x0_2
            val oldDuration = state.g
            state.i?.d(
                state,
                y.c_2.j,
                state.h
            )
            val newDuration = state.g
            // When the duration changed, either restart the running animation or retarget it
            if (oldDuration != newDuration) {
                val animation = state.p
                if (animation != null) {
                    // If animation.a exceeds the new value, k3 is called. Otherwise animation.g
                    // takes the new value, and h is recomputed only while animation.b is null.
                    if (animation.a > newDuration) {
                        state.k3()
                    } else {
                        animation.g = newDuration
                        if (animation.b == null) {
                            // Scales state.g by one minus e.a(0); for example, e.a(0) of 0.25 with
                            // g of 1000 passes 750.0 to c.
                            animation.h = yx.c_2.c((1.0 - animation.e.a(0)) * state.g)
                        }
                    }
                } else if (newDuration != 0L) {
                    state.n3()
                }
            }
            // The branch acts only through its side effects on state.
            Unit
        }
        // Codes 11 and 12 wrap a number in y.k_2; code 12 converts its Int to Float first, so 3
        // becomes 3.0f.
        11 -> {
            y.k_2(it as Float)
        }

        12 -> {
            y.k_2((it as Int).toFloat())
        }

        // toInt() on a Float truncates toward zero: 2.9f gives 2 and -2.9f gives -2.
        13 -> {
            (it as y.k_2).a.toInt()
        }

        // Codes 14 and 15 copy a between y.k_2 and x3.f_2, one direction each.
        14 -> {
            y.k_2((it as x3.f_2).a)
        }


        15 -> {
            val value = (it as y.k_2).a
            x3.f_2(value)
        }

        // Both helpers receive the same packed Long.
        16 -> {
            val packed = (it as x3.g_2).a
            y.l(x3.g_2.a(packed), x3.g_2.b(packed))
        }

        // Puts the raw bits of a in the high 32 bits and those of b in the low 32. The mask is
        // needed because toLong sign-extends: -1.0f has raw bits 0xBF800000, a negative Int, so
        // unmasked it would set all high bits and overwrite a.
        17 -> {
            val vector = it as y.l
            x3.g_2(
                (vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)
            )
        }

        // Undoes the packing of code 19 by reading each half back as Float bits. shr is
        // arithmetic, but toInt keeps only the low 32 bits, so the sign fill does not matter, and
        // a pack followed by an unpack returns both floats bit for bit.
        18 -> {
            val packed = (it as e2.e_2).a
            val first = Float.fromBits((packed shr 32).toInt())
            val second = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            y.l(first, second)
        }

        // Same packing as code 17, into e2.e_2.
        19 -> {
            val vector = it as y.l
            e2.e_2(
                (vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)
            )
        }

        // Same unpacking as code 18, from e2.b_2; code 21 packs in the other direction.
        20 -> {
            val packed = (it as e2.b_2).a
            val first = Float.fromBits((packed shr 32).toInt())
            val second = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            y.l(first, second)
        }

        21 -> {
            val vector = it as y.l
            e2.b_2(
                (vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)
            )
        }

        // Here the halves hold signed Ints, not float bits: packed 0x0000000A00000014 gives width
        // 10.0f and height 20.0f, and a low half of 0xFFFFFFFF gives -1.0f.
        22 -> {
            val packedValue = (it as x3.j_2).a
            val width: Float = (packedValue shr 32).toInt().toFloat()
            val height: Float = (packedValue and 0xFFFFFFFFL).toInt().toFloat()
            y.l(width, height)
        }

        // Math.round on a Float rounds half up to an Int (2.5f gives 3, -2.5f gives -2) before
        // packing; the low half is masked for the same sign-extension reason as in code 17.
        23 -> {
            val vector = it as y.l
            x3.j_2(
                (Math.round(vector.a).toLong() shl 32) or (Math.round(vector.b).toLong() and 0xFFFFFFFFL)
            )
        }

        // Same unpacking as code 22, from x3.l.
        24 -> {
            val packedValue = (it as x3.l).a
            val width: Float = (packedValue shr 32).toInt().toFloat()
            val height: Float = (packedValue and 0xFFFFFFFFL).toInt().toFloat()
            y.l(width, height)
        }

        // Rounds both components and clamps negatives to 0, then packs width high and height low.
        // For example, (-3.4, 7.6) gives width 0 and height 8, so the packed Long is 8.
        25 -> {
            val offset = it as y.l
            var width: Int = Math.round(offset.a)
            var height: Int = Math.round(offset.b)
            if (width < 0) {
                width = 0
            }
            if (height < 0) {
                height = 0
            }
            x3.l((height.toLong() and 0xFFFFFFFFL) or (width.toLong() shl 32))
        }

        // Codes 26 and 27 copy the four fields a to d in order, one direction each, between e2.c_2
        // and y.n_2.
        26 -> {
            val rect = it as e2.c_2
            y.n_2(
                rect.a,
                rect.b,
                rect.c,
                rect.d
            )
        }

        27 -> {
            val vector = it as y.n_2
            e2.c_2(
                vector.a,
                vector.b,
                vector.c,
                vector.d
            )
        }

        // Returns a from y.k_2 unchanged, whereas code 13 converts it to Int.
        28 -> {
            (it as y.k_2).a
        }

        else -> Unit
    }
}
