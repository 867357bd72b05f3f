/*
 * Takes an integer case number and one target object, and on each invoke() runs the branch for
 * that case against the target. Each branch casts the target to the type it expects. Most branches
 * do one of two things. Fragment branches return the fragment's argument Bundle and throw
 * IllegalStateException when it is null. The others resolve a type from the Koin container that a
 * worker, widget, renderer or cast options provider exposes. The remaining branches build a value
 * from the target's fields, group entries into a keyed map, allocate an empty array, or run an
 * action and return Unit.
 */
package app.coroutines.action

import androidx.fragment.app.Fragment
import app.cache.CachePath
import castconfig.CastConfig
import content.ContentRepository
import app.functions4.CourseRepository
import downloads.DownloadRepository
import app.favorites.n3_2
import f2.d0_2
import f2.u_2
import app.compose2.r_2
import app.store.k0_2
import app.store.q0_2
import app.work5.c_2
import k1.e_2
import org.cyretor.presentation.features.telteRio.TelteRioFragment
import org.quasania.android.cache.workmanager.cleanup.ClearCacheFolderWorker
import org.quasania.android.cache.workmanager.content.UpdateAllContentWorker
import org.quasania.android.cache.workmanager.course.DownloadBackgroundAudioWorker
import org.quasania.android.cache.workmanager.course.DownloadThumbnailsWorker
import org.quasania.android.cache.workmanager.course.DownloadTrackWorker
import org.quasania.android.cache.workmanager.course.RemoveDownloadedTrackWorker
import org.quasania.android.cache.workmanager.course.UpdateCourseProgressWorker
import org.quasania.android.main.home.mylibrary.playlist.PlaylistLanderFragment
import org.quasania.android.main.home.mylibrary.rename.RenameContentFragment
import org.quasania.android.main.home.mylibrary.savedsession.MyLibrarySavedSessionFragment
import org.quasania.android.main.menu.reminders.ReminderFragment
import org.quasania.android.main.menu.reminders.remindersDays.ReminderDaysFragment
import org.quasania.presentation.features.bottomsheet.countdownsettings.CountdownSettingsFragment
import org.quasania.presentation.features.bottomsheet.dailywisdomsettings.GarraFenSettingsFragment
import org.quasania.presentation.features.bottomsheet.dailywisdomsettings.editteacher.GarraFenEditTeachersFragment
import org.quasania.presentation.features.bottomsheet.sleeptalkseditteachers.ZenleLorEditTeachersFragment
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeFragment
import org.quasania.presentation.features.icdaypostplay.CaldeLixDayPostPlayFragment
import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialDialog
import org.quasania.presentation.features.oswidgets.pinned.PinnedMediumAppWidget
import org.quasania.presentation.features.oswidgets.pinned.PinnedSmallAppWidget
import org.quasania.presentation.features.profile.ProfileFragment
import org.quasania.presentation.mediaService.cast.WUCastOptionsProvider
import app.quavevia.QuaveViaManager
import r00.j1_2
import rendering.RendererConfig
import rendering.SortRenderer
import flow.h_2
import util.collections.c0_2
import util.collections.g0_2
import y.v_2
import kotlin.Unit

/**
 * caseId and target are fixed at construction, so every call on an instance runs the same branch
 * against the same object, and the result is recomputed on each call.
 */
class ComponentProvider(val caseId: Int, val target: Any) : Function0<Any> {
    /**
     * The return type is Any because branches produce unrelated types (Bundle, Koin-resolved
     * objects, arrays, Unit); a target of the wrong type for the chosen case fails at the cast
     * with ClassCastException.
     */
    override fun invoke(): Any {
        val fragment: Fragment
        // Cases 0 to 28 are matched explicitly; any other value, negative ones included, falls to
        // the else branch and is treated as a ReminderDaysFragment.
        when (caseId) {
            0 -> {
                fragment = target as OpenAccessTrialDialog
                // Fragment.arguments is nullable; instead of passing null on, the branch throws
                // IllegalStateException naming the fragment, and every fragment case below repeats
                // this pattern.
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            1 -> {
                fragment = target as PlaylistLanderFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            2 -> {
                fragment = target as ProfileFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            3 -> {
                fragment = target as CountdownSettingsFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            4 -> {
                val renderer = target as SortRenderer
                // The lookup happens only when invoke() runs, not when the ComponentProvider is
                // built, so the container must already hold a RendererConfig definition by then.
                return renderer.getKoin().get<RendererConfig>()
            }
            5 -> {
                val castOptionsProvider = target as WUCastOptionsProvider
                return castOptionsProvider.getKoin().get<CastConfig>()
            }
            6 -> {
                fragment = target as ZenleLorEditTeachersFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            7 -> {
                fragment = target as ConfirmationCodeFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            8 -> {
                fragment = target as GarraFenSettingsFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            9 -> {
                // j is read once, and its a and b are passed as start and end to d0_2.w after the
                // value built from 0.0f; the result is wrapped in u_2 before being returned.
                val colors = (target as n3_2).j
                val start = colors.a
                val end = colors.b
                return u_2(d0_2.w(v_2.c.b(0.0f), start, end))
            }
            10 -> {
                fragment = target as RenameContentFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            11 -> {
                fragment = target as ReminderFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            12 -> {
                // Follows n, then h(), then k on the target and returns that last value directly,
                // with no null handling of its own.
                return (target as r_2).n.h().k
            }
            13 -> {
                fragment = target as GarraFenEditTeachersFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            14 -> {
                fragment = target as TelteRioFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            15 -> {
                val worker = target as ClearCacheFolderWorker
                return worker.getKoin().get<CachePath>()
            }
            16 -> {
                fragment = target as CaldeLixDayPostPlayFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            17 -> {
                // Groups the entries by their key (joined with the object key when present);
                // a key seen more than once maps to a list of its entries.
                val entries = (target as k0_2).a
                // keyMap keeps keys in array b and values in array c at matching indexes, and the
                // loop writes into both arrays directly.
                val keyMap = g0_2(entries.size)
                val count = entries.size
                for (i in 0 until count) {
                    val entry = entries[i] as e_2
                    var value: Any = entry
                    val objectKey = entry.b
                    val intKey = entry.a
                    // An entry with a non-null b is keyed by the pair of a and b, otherwise by a
                    // alone; for example entries (1, null) and (1, x) land under two different
                    // keys, 1 and q0_2(1, x).
                    val key: Any = if (objectKey != null) q0_2(intKey, entry.b) else intKey
                    // A non-negative result from f marks a key already present, and only then is
                    // the earlier value read from c; a negative result means a new key.
                    val index = keyMap.f(key)
                    val inserting = index < 0
                    val previous = if (inserting) null else keyMap.c[index]
                    // On the first repeat of a key, the stored single entry is replaced by a c0_2
                    // of size 2 holding the old entry and then the new one, and later repeats
                    // append to that same c0_2; three entries with key 5 end up in one list in
                    // input order.
                    if (previous != null) {
                        if (previous is c0_2) {
                            previous.a(value)
                            value = previous
                        } else {
                            val list = c0_2(2)
                            list.a(previous)
                            list.a(value)
                            value = list
                        }
                    }
                    if (inserting) {
                        // The bitwise inverse turns the negative result back into the slot for the
                        // new key; for example f returning -3 places key and value at slot 2.
                        val insertIndex = index.inv()
                        keyMap.b[insertIndex] = key
                        keyMap.c[insertIndex] = value
                    } else {
                        // An existing key keeps its slot, and only its value is replaced, by the
                        // grown list or the new two-element list.
                        keyMap.c[index] = value
                    }
                }
                // The finished map is passed to i1.a, and invoke returns that call's result rather
                // than keyMap itself.
                return i1.a(keyMap)
            }
            18 -> {
                val worker = target as UpdateAllContentWorker
                return worker.getKoin().get<ContentRepository>()
            }
            19 -> {
                // Only the length of the target array is used: a 3-element array yields a c_2
                // array of 3 nulls.
                return arrayOfNulls<c_2>((target as Array<h_2>).size)
            }
            20 -> {
                val widget = target as PinnedMediumAppWidget
                // Cases 20 and 21 resolve the same QuaveViaManager type, each through its own
                // widget's Koin access.
                return widget.getKoin().get<QuaveViaManager>()
            }
            21 -> {
                val widget = target as PinnedSmallAppWidget
                return widget.getKoin().get<QuaveViaManager>()
            }
            22 -> {
                val worker = target as DownloadBackgroundAudioWorker
                // Cases 22 to 25 resolve the same DownloadRepository type from four different
                // worker classes.
                return worker.getKoin().get<DownloadRepository>()
            }
            23 -> {
                val worker = target as DownloadThumbnailsWorker
                return worker.getKoin().get<DownloadRepository>()
            }
            24 -> {
                val worker = target as DownloadTrackWorker
                return worker.getKoin().get<DownloadRepository>()
            }
            25 -> {
                val worker = target as RemoveDownloadedTrackWorker
                return worker.getKoin().get<DownloadRepository>()
            }
            26 -> {
                val worker = target as UpdateCourseProgressWorker
                return worker.getKoin().get<CourseRepository>()
            }
            27 -> {
                (target as j1_2).t(null)
                return Unit
            }
            28 -> {
                fragment = target as MyLibrarySavedSessionFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                // Every unmatched caseId ends here, so a target of any other type fails with
                // ClassCastException.
                fragment = target as ReminderDaysFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
        }
    }
}
