/*
 * Bundles many small one-argument lambdas into one class, chosen by kind: each branch casts the
 * argument to the type it expects and returns a derived value, Unit, or the argument itself.
 * Several branches turn lists or optionals into Success or Empty values, or unwrap an Optional2
 * with a default. Others read a flag, a length or a type check, log an error, or pick a coroutine
 * context element. A wrong argument type throws ClassCastException from the cast.
 */
package app.action2

import app.bookmark2.ClipWithCourse
import app.content2.ContentItem
import app.course.details.HiddenMode
import app.course.details.PlayerMode
import app.course3.CourseDataModel
import app.ixridor.IxriDorSettingsModel
import app.log.Logger2
import app.login2.SignInResult
import app.quavevia.continuation.LazyListScope2
import app.render2.ItemComparator
import app.signin.ContentLoaded
import app.signin.CreateAccountViewItem
import app.signin.Platform
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import concurrency.DispatchContext
import concurrency.ScopeContext
import di.factories.DialogItem
import listener.Listener
import org.quasania.android.R
import semantics.SemanticsScope
import textinput.TextFieldValue
import kotlin.coroutines.CoroutineContext

class SwitchFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p = p1 as LazyListScope2
                p.addItem(null, SortRenderer.content, 3)
                Unit
            }
            1 -> {
                val p = p1 as SemanticsScope
                Unit
            }
            // Wraps the first element in Success; an empty list, or one whose first element is
            // null, gives Empty.
            2 -> {
                p1 as List<*>
                p1.firstOrNull()?.let { Success(it) } ?: Empty
            }
            // Keeps only course models whose daily details are visible, in their original order;
            // an element of any other type throws.
            3 -> {
                p1 as List<*>
                p1.filter { (it as CourseDataModel).dailyDetails.isVisible }
            }
            // Unwraps an optional Int, falling back to 0 when nothing is held.
            4 -> {
                p1 as Optional2<*>
                (p1.getOrNull() as Int?) ?: 0
            }
            5 -> {
                val p = p1 as ClipWithCourse
                if (p != null) Success(p) else Empty
            }
            6 -> {
                p1 as List<*>
                p1.firstOrNull()?.let { Success(it) } ?: Empty
            }
            7 -> {
                p1 as Optional2<*>
                (p1.getOrNull() as ContentItem?)?.id ?: ""
            }
            8 -> {
                p1 as List<*>
                p1.firstOrNull()?.let { Success(it) } ?: Empty
            }
            9 -> {
                p1 as Optional2<*>
                (p1.getOrNull() as List<*>?) ?: emptyList<Any>()
            }
            10 -> {
                val p = p1 as Boolean
                p
            }
            11 -> {
                val p = p1 as IxriDorSettingsModel
                p.isDontShowSettingsEnabled
            }
            12 -> {
                val p = p1 as Boolean
                p
            }
            // Returns a new sorted list and leaves the input list as it is.
            13 -> {
                p1 as List<*>
                p1.sortedWith(ItemComparator(7))
            }
            14 -> {
                val p = p1 as Boolean
                p
            }
            15 -> {
                val p = p1 as Boolean
                p
            }
            // True only when the optional holds an Int equal to the tab bar fragment id; an empty
            // optional gives false.
            16 -> {
                p1 as Optional2<*>
                (p1.getOrNull() as Int?)?.let { it == R.id.tabBarFragment } ?: false
            }
            // True for HiddenMode, false for any other player mode.
            17 -> {
                val p = p1 as PlayerMode
                p is HiddenMode
            }
            18 -> {
                val p = p1 as SemanticsScope
                Unit
            }
            19 -> {
                val p = p1 as DialogItem
                Unit
            }
            20 -> {
                val p = p1 as Long
                p
            }
            21 -> {
                val p = p1 as String
                Unit
            }
            22 -> {
                val p = p1 as CharSequence
                p.length
            }
            23 -> {
                val p = p1 as Listener
                p.text.length
            }
            // The cast accepts null, so a missing throwable is still passed on to the logger.
            24 -> {
                val p = p1 as Throwable?
                Logger2.instance.error(p)
                Unit
            }
            25 -> {
                val p = p1 as TextFieldValue
                Unit
            }
            26 -> {
                val p = p1 as SignInResult
                if (p != null) Success(p) else Empty
            }
            // Any Success maps to ContentLoaded and anything else to Platform; both carry the same
            // CreateAccountViewItem with both flags false.
            27 -> {
                p1 as Optional2<*>
                if (p1 is Success<*>) {
                    ContentLoaded(CreateAccountViewItem(false, false))
                } else {
                    Platform(CreateAccountViewItem(false, false))
                }
            }
            // Safe cast: yields null when the element is null or of another type; the else branch
            // does the same for ScopeContext.
            28 -> {
                val p = p1 as CoroutineContext.Element?
                p as? DispatchContext
            }
            else -> {
                val p = p1 as CoroutineContext.Element?
                p as? ScopeContext
            }
        }
    }
}
