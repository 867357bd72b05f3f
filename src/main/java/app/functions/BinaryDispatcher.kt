/*
 * Packs many two-argument functions into one class: the kind fixed at construction picks a branch
 * of invoke, which casts both arguments to that branch's types and returns its result. The
 * branches turn a holder into a value to save for a save scope, compare two optional models or two
 * download items for equality, pass a cancellation signal and callback to credential controllers,
 * and let a composer run or skip a group. Others ask a sized child for a minimum or maximum width
 * or height. A wrong argument type fails with ClassCastException when the branch runs.
 */
package app.functions

import android.os.CancellationSignal
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import com.bumptech.glide.ComposeHost
import common.OptionalValue
import common.OptionalVariant
import contentinfo.ContentItem
import downloads.CourseDownloadItem
import caldelix.CaldeLixDayModel
import measure.SizedChild
import app.weekly.WeeklyPlaybackEntryModel
import runtime.ComposerHandle
import runtime.ComposerState
import saveable.SaveableState
import saving.SaveScope
import screens.ScreenLambdas
import app.model.UserLocalSettingsModel
import snapshot.HeldValue
import snapshot.StatefulHolder
import theme.ThemeLambdas
import app.ui.typography.TypographyProvider
import app.serialization.UserModel

/**
 * Kinds 0 through 28 select their own branches; any other value, negatives included, falls to the
 * last branch, which compares two course download items.
 */
class BinaryDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // The save scope is only cast, never read; the snapshot of the holder's source is the
            // value returned.
            p1 as SaveScope
            (p2 as SavedValueHolder).source.snapshot()
        }
        1 -> {
            // Each side defaults to 0 when empty, so a local value of 5 and no remote settings
            // gives 5, and 5 against a remote appVersion of 7 gives 7.
            val local = ((p1 as OptionalValue<*>).orNull() as Int?) ?: 0
            val remoteVal = ((p2 as OptionalValue<*>).orNull() as UserLocalSettingsModel?)?.appVersion ?: 0
            maxOf(local, remoteVal)
        }
        2 -> {
            val first = p1 as OptionalValue<*>
            val second = p2 as OptionalValue<*>
            // Two values are equal only when both or neither are OptionalVariant and items, title,
            // subtitle and id all match; when both are empty, every field reads null on both
            // sides, so the result is true.
            first is OptionalVariant<*> == second is OptionalVariant<*> &&
                    (first.orNull() as ContentItem?)?.items == (second.orNull() as ContentItem?)?.items &&
                    (first.orNull() as ContentItem?)?.title == (second.orNull() as ContentItem?)?.title &&
                    (first.orNull() as ContentItem?)?.subtitle == (second.orNull() as ContentItem?)?.subtitle &&
                    (first.orNull() as ContentItem?)?.id == (second.orNull() as ContentItem?)?.id
        }
        3 -> {
            // Kinds 3 through 9 each pass the signal and callback unchanged to a static helper on
            // a different credential controller and return whatever that helper returns.
            CredentialProviderBeginSignInController.`$r8$lambda$yDFkb80k0YyfTzmOhBbyapDaNhs`(p1 as CancellationSignal, p2 as () -> Unit)
        }
        4 -> {
            CredentialProviderCreatePasswordController.`$r8$lambda$DM2uT7CPAdg4UQqSfNuODAhystY`(p1 as CancellationSignal, p2 as () -> Unit)
        }
        5 -> {
            CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$99zoIljkziZQzqdKcgsI2u3UXZA`(p1 as CancellationSignal, p2 as () -> Unit)
        }
        6 -> {
            CredentialProviderGetSignInIntentController.`$r8$lambda$QAXEu4vtBxNBX57LzdN07tc4wAE`(p1 as CancellationSignal, p2 as () -> Unit)
        }
        7 -> {
            CreateDigitalCredentialController.`$r8$lambda$J1htrB2uNdrJnHrX43CVgGEgs7o`(p1 as CancellationSignal, p2 as () -> Unit)
        }
        8 -> {
            CreatePasswordCredentialController.`$r8$lambda$mA34QPzQkqAxxlL7Ec_C_PwO0jA`(p1 as CancellationSignal, p2 as () -> Unit)
        }
        9 -> {
            CreatePublicKeyCredentialController.`$r8$lambda$tYbf8Lmz5Gwdn2OkpxSCygD_a34`(p1 as CancellationSignal, p2 as () -> Unit)
        }
        10 -> {
            val composer = p1 as ComposerHandle
            val changed = p2 as Int
            val impl = composer as ComposerState
            // Bit 0 of changed is the first argument to shouldRun, and the second is true unless
            // the low two bits are exactly 2. For example, changed = 2 gives shouldRun(0, false)
            // and changed = 3 gives shouldRun(1, true); the group is skipped only when shouldRun
            // returns false.
            if (!impl.shouldRun(changed and 1, (changed and 3) != 2)) impl.skipGroup()
            Unit
        }
        11 -> {
            // As in kind 0, the scope is only cast; the value returned is the holder's current
            // state value.
            p1 as SaveScope
            (p2 as StatefulHolder).state.value as HeldValue?
        }
        12 -> {
            (p1 as SizedChild).minWidthFor(p2 as Int)
        }
        13 -> {
            (p1 as SizedChild).maxWidthFor(p2 as Int)
        }
        14 -> {
            (p1 as SizedChild).minHeightFor(p2 as Int)
        }
        15 -> {
            (p1 as SizedChild).maxHeightFor(p2 as Int)
        }
        16 -> {
            // Both arguments must be Float or the casts throw, but the result is always 0f.
            p1 as Float
            p2 as Float
            0f
        }
        17 -> {
            (p1 as SizedChild).maxWidthFor(p2 as Int)
        }
        18 -> {
            (p1 as SizedChild).minWidthFor(p2 as Int)
        }
        19 -> {
            (p1 as SizedChild).maxHeightFor(p2 as Int)
        }
        20 -> {
            (p1 as SizedChild).minHeightFor(p2 as Int)
        }
        21 -> {
            p1 as SaveScope
            (p2 as SaveableState).toSaved()
        }
        22 -> {
            p1 as Boolean
            val p = p2 as Boolean
            // The result is true only when the first flag is true and the second is false.
            p1 && !p
        }
        23 -> {
            val first = p1 as OptionalValue<*>
            val second = p2 as OptionalValue<*>
            // Apart from the presence check, only the day field is compared.
            first is OptionalVariant<*> == second is OptionalVariant<*> &&
                    (first.orNull() as CaldeLixDayModel?)?.day == (second.orNull() as CaldeLixDayModel?)?.day
        }
        24 -> {
            val composer = p1 as ComposerHandle
            val changed = p2 as Int
            val impl = composer as ComposerState
            if (!impl.shouldRun(changed and 1, (changed and 3) != 2)) impl.skipGroup()
            Unit
        }
        25 -> {
            val composer = p1 as ComposerHandle
            val changed = p2 as Int
            val impl = composer as ComposerState
            // Same bit test as kind 10, but when the group should run, the host content is
            // composed with a ScreenLambdas(2) body instead of doing nothing.
            if (impl.shouldRun(changed and 1, (changed and 3) != 2)) ComposeHost.content(null, ScreenLambdas(2), composer, 0) else impl.skipGroup()
            Unit
        }
        26 -> {
            val composer = p1 as ComposerHandle
            val changed = p2 as Int
            val impl = composer as ComposerState
            // When the group should run, it composes typography around the theme content;
            // otherwise it skips the group.
            if (impl.shouldRun(changed and 1, (changed and 3) != 2)) TypographyProvider.Provide(null, null, true, ThemeLambdas.content, composer, 3456, 3) else impl.skipGroup()
            Unit
        }
        // Pairs the user with the weekly playback entry, first and second in that order.
        27 -> (p1 as UserModel) to (p2 as WeeklyPlaybackEntryModel)
        28 -> {
            val composer = p1 as ComposerHandle
            val changed = p2 as Int
            val impl = composer as ComposerState
            if (!impl.shouldRun(changed and 1, (changed and 3) != 2)) impl.skipGroup()
            Unit
        }
        else -> {
            val first = p1 as CourseDownloadItem
            val second = p2 as CourseDownloadItem
            // Items count as equal only when both have a course and a download. Two otherwise
            // identical items with course == null compare unequal, so a null on either side always
            // yields false. When all four are present, selection, progress, title, course id,
            // summary count, position and download state must all match.
            first.selected == second.selected &&
                    first.progress == second.progress &&
                    first.course != null &&
                    second.course != null &&
                    first.download != null &&
                    second.download != null &&
                    first.course!!.courseId == second.course!!.courseId &&
                    first.course!!.summary.count == second.course!!.summary.count &&
                    first.title == second.title &&
                    first.course!!.position == second.course!!.position &&
                    first.download!!.state() == second.download!!.state()
        }
    }
}
