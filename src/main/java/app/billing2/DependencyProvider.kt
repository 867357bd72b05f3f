/*
 * Produces one value on demand from target, and id fixes both the class target must have and what
 * is read from it. Most ids fall into two groups. In one, target's getKoin() result is followed
 * through c.d.b with a repository or use-case class and two nulls. In the other, a fragment or
 * dialog returns its arguments. Ids 26 to 28 instead build a type-intersection scope, gather the
 * members of a lazy scope, or return target itself. If target is not the class that id expects,
 * the cast throws ClassCastException before any lookup runs.
 */
package app.billing2

import app.bookmark3.BookmarkRepository
import channels.ChannelRepository
import app.customname.CustomNameDependencies
import descriptors.LazyMemberScope
import descriptors.TypeParameterDescriptor
import app.markers4.AudioDownloadRepository
import app.markers4.Marker
import naming.Name
import app.dispatch2.CallFactory
import options.DurationOptionsState
import org.quasania.android.AppGlideModule
import org.quasania.android.cache.workmanager.daily.UpdateDailyTrackWorker
import org.quasania.android.cache.workmanager.emailnotificationsettings.UpdateEmailNotificationSettingWorker
import org.quasania.android.cache.workmanager.favorites.BatchUnbookmarkContentWorker
import org.quasania.android.cache.workmanager.favorites.UpdateBookmarkedCoursesWorker
import org.quasania.android.cache.workmanager.favorites.UpdateBookmarkedPackWorker
import org.quasania.android.cache.workmanager.favorites.UpdateBookmarkedPlaylistWorker
import org.quasania.android.cache.workmanager.favorites.UpdateBookmarkedProgramWorker
import org.quasania.android.cache.workmanager.favorites.UpdateCoursesCustomNameWorker
import org.quasania.android.cache.workmanager.localsettings.UpdateLocalSettingsWorker
import org.quasania.android.cache.workmanager.pack.UpdatePackProgressStatusWorker
import org.quasania.android.cache.workmanager.playlist.CopyPlaylistWorker
import org.quasania.presentation.features.auth.AuthenticationFragment
import org.quasania.presentation.features.bottomsheet.endingbellsettings.EldaViaSettingsFragment
import org.quasania.presentation.features.bottomsheet.norvonex.NorvoNexFragment
import org.quasania.presentation.features.bottomsheet.sleeptimersettings.SleepTimerSettingsFragment
import org.quasania.presentation.features.bottomsheet.startingbellsettings.StartingBellSettingsFragment
import org.quasania.presentation.features.bottomsheetmenu.BottomSheetContentFragment
import org.quasania.presentation.features.editprofile.EditProfileFragment
import org.quasania.presentation.features.editprofile.avatars.UserAvatarFragment
import org.quasania.presentation.features.introcoursepartcomplete.CaldeLixPartCompleteFragment
import org.quasania.presentation.features.pack.container.SolteRexFragment
import org.quasania.presentation.features.pack.conversationdetails.ConversationDetailsFragment
import org.quasania.presentation.features.quoteDialog.QuoteDialog
import org.quasania.presentation.features.upnext.lander.UpNextLanderFragment
import org.quasania.presentation.features.widgets.share.sheet.ShareGuestPassFragment
import app.content2.PackContentRepository
import scopes.TypeIntersectionScope
import app.home.state.UserSettingsUseCase
import widget.BelriRix

/**
 * Lazily resolves a value for [target]; [id] selects which lookup is performed.
 */
class DependencyProvider(
  val id: Int,
  val target: Any
) : Function0<Any?> {
  override fun invoke(): Any? = when (this.id) {
    // Same shape as ids 3, 5, 10 to 15, 18, 21 and 24: only the cast class and the class passed to
    // b differ.
    0 ->
      (target as BelriRix).getKoin().c.d.b(BelriRixUpdater::class, null, null)
    // Null arguments are not passed on; the exception names the fragment. Ids 2, 4, 6 to 9, 16,
    // 17, 19, 20, 22, 23 and 25 repeat this with other fragment classes.
    1 -> {
      val fragment = target as SleepTimerSettingsFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    2 -> {
      val fragment = target as CaldeLixPartCompleteFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    3 ->
      (target as UpdateDailyTrackWorker).getKoin().c.d.b(Marker::class, null, null)
    4 -> {
      val fragment = target as EldaViaSettingsFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    5 ->
      (target as UpdateEmailNotificationSettingWorker).getKoin().c.d.b(ChannelRepository::class, null, null)
    6 -> {
      val fragment = target as StartingBellSettingsFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    7 -> {
      val fragment = target as NorvoNexFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    8 -> {
      val fragment = target as EditProfileFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    9 -> {
      val fragment = target as SolteRexFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    // Ids 10 through 14 all pass BookmarkRepository, each from a different target class.
    10 ->
      (target as BatchUnbookmarkContentWorker).getKoin().c.d.b(BookmarkRepository::class, null, null)
    11 ->
      (target as UpdateBookmarkedCoursesWorker).getKoin().c.d.b(BookmarkRepository::class, null, null)
    12 ->
      (target as UpdateBookmarkedPackWorker).getKoin().c.d.b(BookmarkRepository::class, null, null)
    13 ->
      (target as UpdateBookmarkedPlaylistWorker).getKoin().c.d.b(BookmarkRepository::class, null, null)
    14 ->
      (target as UpdateBookmarkedProgramWorker).getKoin().c.d.b(BookmarkRepository::class, null, null)
    15 ->
      (target as UpdateCoursesCustomNameWorker).getKoin().c.d.b(CustomNameDependencies::class, null, null)
    16 -> {
      val fragment = target as BottomSheetContentFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    17 -> {
      val fragment = target as QuoteDialog
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    // The same getKoin() path used for the other classes, here with CallFactory.
    18 ->
      (target as AppGlideModule).getKoin().c.d.b(CallFactory::class, null, null)
    19 -> {
      val fragment = target as UpNextLanderFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    20 -> {
      val fragment = target as ShareGuestPassFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    21 ->
      (target as UpdateLocalSettingsWorker).getKoin().c.d.b(UserSettingsUseCase::class, null, null)
    22 -> {
      val fragment = target as UserAvatarFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    23 -> {
      val fragment = target as ConversationDetailsFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    24 ->
      (target as UpdatePackProgressStatusWorker).getKoin().c.d.b(PackContentRepository::class, null, null)
    25 -> {
      val fragment = target as AuthenticationFragment
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
    26 -> {
      val state = target as DurationOptionsState
      // The scope's label is built from the state's name. Its types are the type parameter's upper
      // bounds, so a parameter with two bounds yields a scope over both.
      TypeIntersectionScope.create(
        "Scope for type parameter " + (state.name as Name).asString(),
        (state.typeParameter as TypeParameterDescriptor).upperBounds,
      )
    }
    27 -> {
      val scope = target as LazyMemberScope
      // Collects the members of both lookups for every known name.
      val collection = HashSet<Any?>()
      // The names set is fetched once per call. An empty set returns an empty HashSet.
      for (name in scope.source.names.invoke() as Set<Name>) {
        // Both member lookups go into one HashSet, so a member returned for two names or by both
        // lookups is kept once, and iteration order is not preserved.
        collection.addAll(scope.primaryMembers.invoke(name) as Collection<Any?>)
        collection.addAll(scope.secondaryMembers.invoke(name) as Collection<Any?>)
      }
      collection
    }
    // Returns target unchanged. The cast checks only that it is a List, not its element type.
    28 ->
      target as List<*>
    else ->
      (target as CopyPlaylistWorker).getKoin().c.d.b(AudioDownloadRepository::class, null, null)
  }
}
