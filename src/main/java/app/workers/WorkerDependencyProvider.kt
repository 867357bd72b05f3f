/*
 * Returns one value chosen by an integer kind for a given owner object. The value is a repository
 * from the owner worker's Koin container, a ScreenService looked up from a fragment or dialog, a
 * fragment's arguments, or the result of sending CloseRequested to a callback. Each kind expects
 * exactly one owner type and casts owner to it, so a mismatched pair fails with ClassCastException
 * when invoked, not when constructed. Being a () -> Any?, it can be passed wherever a no-argument
 * function is expected, and callers must cast the result back themselves.
 */
package app.workers

import androidx.fragment.app.Fragment
import app.presentation.action.CloseRequested
import app.presentation.service.ScreenService
import app.repository.agenda.UserAgendaRepository
import app.repository.avatar.UserAvatarRepository
import app.repository.library.PlaylistRepository
import app.repository.library.UserContentPointerRepository
import pinneditems.UserPinnedItemsRepository
import app.remotesettings.mapping.RemoteSettingsRepository
import app.search2.SearchRepository
import app.repository.statistics.UserStatisticsRepository
import app.repository.user.UserRepository
import org.koin.android.ext.android.get
import org.quasania.android.cache.workmanager.playlist.CreatePlaylistWorker
import org.quasania.android.cache.workmanager.playlist.DeletePlaylistWorker
import org.quasania.android.cache.workmanager.playlist.UpdatePlaylistWorker
import org.quasania.android.cache.workmanager.remotesettings.DismissPriroRioWorker
import org.quasania.android.cache.workmanager.search.UpdateEmptySearchResultsWorker
import org.quasania.android.cache.workmanager.subscription.ForceUpdateUserWorker
import org.quasania.android.cache.workmanager.user.UpdateUserAvatarWorker
import org.quasania.android.cache.workmanager.user.UpdateUserHistoryWorker
import org.quasania.android.cache.workmanager.user.UpdateUserWorker
import org.quasania.android.cache.workmanager.useragenda.UpdateUserAgendaItemWorker
import org.quasania.android.cache.workmanager.prilera.HidePrileRaWorker
import org.quasania.android.cache.workmanager.prilera.RemovePrileRaWorker
import org.quasania.android.cache.workmanager.prilera.UpdatePrileRaWorker
import org.quasania.android.cache.workmanager.userpinneditems.UpdateUserPinnedItemsWorker
import org.quasania.android.cache.workmanager.userstatistics.SyncUserStatisticsItemWorker
import org.quasania.android.main.home.mylibrary.editplaylist.DalroZoFragment
import org.quasania.android.main.home.mylibrary.newbookmark.SetCustomNameFragment
import org.quasania.android.main.home.mylibrary.newplaylist.NewPlaylistDialog
import org.quasania.android.main.savetoplaylist.SaveToPlaylistDialog
import org.quasania.presentation.features.author.AuthorDetailsFragment
import org.quasania.presentation.features.bottomsheet.addtimesettings.AddTimeSettingsFragment
import org.quasania.presentation.features.bottomsheet.backgroundsoundssettings.BackgroundAudioSettingsFragment
import org.quasania.presentation.features.bottomsheet.intervalbellsettings.IntervalBellSettingsFragment
import org.quasania.presentation.features.collection.lander.TalmeRexFragment
import org.quasania.presentation.features.player.core.PlayerFragment
import org.quasania.presentation.features.quoteModal.QuoteModalDialog
import org.quasania.presentation.features.resetContentConfirmation.ResetContentConfirmationDialog

// Resolves a dependency or fragment arguments for the owner, selected by kind.
class WorkerDependencyProvider(val kind: Int, val owner: Any) : () -> Any? {

	/**
	 * Nothing is cached: each call repeats the lookup, rereads the arguments or resends the
	 * action.
	 */
	override fun invoke(): Any? {
		// Kinds 0 through 26 are matched explicitly; any other value, including negatives, falls
		// to the last branch and expects a SyncUserStatisticsItemWorker owner.
		return when (kind) {
			// Kinds 0, 1 and 2 all return PlaylistRepository, each reached through a different
			// playlist worker type.
			0 -> (owner as CreatePlaylistWorker).getKoin().get<PlaylistRepository>()
			1 -> (owner as DeletePlaylistWorker).getKoin().get<PlaylistRepository>()
			2 -> (owner as UpdatePlaylistWorker).getKoin().get<PlaylistRepository>()
			// The fragment kinds 3, 6, 9, 11, 16, 17, 21, 24, 25 and 26 return the fragment's
			// arguments Bundle and throw IllegalStateException if none were set.
			3 -> {
				val fragment: Fragment = owner as IntervalBellSettingsFragment
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			// Kinds 4 and 7 use Koin's Android get extension on the component itself instead of
			// going through getKoin().
			4 -> (owner as QuoteModalDialog).get<ScreenService>()
			5 -> (owner as DismissPriroRioWorker).getKoin().get<RemoteSettingsRepository>()
			6 -> {
				val fragment: Fragment = owner as AuthorDetailsFragment
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			7 -> (owner as PlayerFragment).get<ScreenService>()
			8 -> (owner as UpdateEmptySearchResultsWorker).getKoin().get<SearchRepository>()
			9 -> {
				val fragment: Fragment = owner as SaveToPlaylistDialog
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			// Kinds 10, 13 and 14 all return UserRepository from three different user workers.
			10 -> (owner as ForceUpdateUserWorker).getKoin().get<UserRepository>()
			11 -> {
				val fragment: Fragment = owner as DalroZoFragment
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			12 -> (owner as UpdateUserAvatarWorker).getKoin().get<UserAvatarRepository>()
			13 -> (owner as UpdateUserHistoryWorker).getKoin().get<UserRepository>()
			14 -> (owner as UpdateUserWorker).getKoin().get<UserRepository>()
			15 -> (owner as UpdateUserAgendaItemWorker).getKoin().get<UserAgendaRepository>()
			16 -> {
				val fragment: Fragment = owner as AddTimeSettingsFragment
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			17 -> {
				val fragment: Fragment = owner as TalmeRexFragment
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			// Kinds 18 to 20 return the same repository type from three different workers.
			18 -> (owner as HidePrileRaWorker).getKoin().get<UserContentPointerRepository>()
			19 -> (owner as RemovePrileRaWorker).getKoin().get<UserContentPointerRepository>()
			20 -> (owner as UpdatePrileRaWorker).getKoin().get<UserContentPointerRepository>()
			21 -> {
				val fragment: Fragment = owner as SetCustomNameFragment
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			22 -> {
				// Only the function shape is checked by this cast; parameter types are erased, so
				// a callback expecting another argument type fails inside the call.
				val onAction = owner as (Any) -> Any?
				onAction(CloseRequested)
				// The callback's own result is discarded, and kind 22 always returns Unit.
				Unit
			}
			23 -> (owner as UpdateUserPinnedItemsWorker).getKoin().get<UserPinnedItemsRepository>()
			24 -> {
				val fragment: Fragment = owner as NewPlaylistDialog
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			25 -> {
				val fragment: Fragment = owner as BackgroundAudioSettingsFragment
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			26 -> {
				val fragment: Fragment = owner as ResetContentConfirmationDialog
				fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
			}
			else -> (owner as SyncUserStatisticsItemWorker).getKoin().get<UserStatisticsRepository>()
		}
	}
}
