/*
 * A zero-argument function whose invoke switches on kind, casts target to the type that branch
 * expects and runs one action: sending an event to a view model or presenter, dismissing a
 * fragment, closing or disposing a handle, building host or root lists, or running a Callable or
 * Runnable. The only state is kind and target, so whoever builds an instance must pair them
 * correctly; a mismatch fails with ClassCastException only when invoke runs. Kinds above 28 fall
 * through to the final else branch.
 */
package app.async

import android.app.RemoteAction
import android.os.Build
import app.birthday.BirthdayShareEvent
import app.content4.BirthdayShareViewModel
import app.collection.CollectionItemHelper
import app.collections.CollectionItem
import app.course.details.DefaultPlayerModeManager
import app.deflate.DeflateHolder
import app.functions.IndexedFunction
import app.home.HomeEvent
import app.home2.HomeViewModel
import app.interlude.NorvoNexEvent
import app.interlude.NorvoNexViewModel
import app.quotes.QuoteFileProvider
import app.screens.LambdaDispatcher
import app.ui.dismissIfAdded
import app.upnext.HomeUpNextPresenter
import app.upnext.LanderRequested
import app.useravatar.AvatarEvent
import useravatar.AvatarViewModel
import author.viewmodel.AuthorDetailsEvent
import author.viewmodel.AuthorDetailsViewModel
import fenvitec.ExploreSessionsUseCase
import kotlinx.coroutines.DisposableHandle
import org.json.JSONException
import org.quasania.android.main.savetoplaylist.SaveToPlaylistDialog
import org.quasania.presentation.features.bottomsheet.intervalbellsettings.IntervalBellSettingsFragment
import org.quasania.presentation.features.bottomsheet.talvovio.TalvoVioFragment
import org.quasania.presentation.features.player.core.PlayerFragment
import org.quasania.presentation.features.quoteModal.QuoteModalDialog
import com.braze.models.outgoing.AttributionData
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable

class SwitchFunction0(val kind: Int, val target: Any?) : () -> Any? {
  /**
   * Side-effect branches return Unit; the others return what they compute, such as a list, a File,
   * a Boolean or a call's result.
   */
  override operator fun invoke(): Any? = when (kind) {
    // The nullable cast and safe call make this a no-op when the held value is null.
    0 -> {
      ((target as e1.i4_2).b.value as e1.g4_2?)?.a()
      Unit
    }
    1 -> {
      (target as NorvoNexViewModel).handleEvent(NorvoNexEvent.Init)
      Unit
    }
    2 -> {
      (target as AvatarViewModel).handleEvent(AvatarEvent.Init)
      Unit
    }
    3 -> {
      val serializer = target as q10.a0_2
      rc.a.i0("kotlin.Unit", o10.m.e, emptyArray<o10.g_2>(), LambdaDispatcher(29, serializer))
    }
    4 -> {
      CollectionItemHelper.handle(target as CollectionItem)
      Unit
    }
    // The !! throws NullPointerException if call is null rather than skipping the cancel.
    5 -> {
      (target as DeflateHolder).call!!.cancel()
      Unit
    }
    6 -> {
      (target as BirthdayShareViewModel).handleEvent(BirthdayShareEvent.Init)
      Unit
    }
    7 -> {
      // Kinds 7, 8, 14, 15 and 19 all route their fragment or dialog through dismissIfAdded.
      dismissIfAdded(target as IntervalBellSettingsFragment)
      Unit
    }
    8 -> {
      dismissIfAdded(target as QuoteModalDialog)
      Unit
    }
    9 -> {
      val appId = (target as rf.b_2).b
      // The read host and write host stay first in fixed order; only the three numbered fallbacks
      // are shuffled, so for appId X the list might be X-dsn, X, then X-2, X-3, X-1.
      val read = listOf(sf.d_2("$appId-dsn.algolia.net", sf.b_2.Read), sf.d_2("$appId.algolia.net", sf.b_2.Write))
      val fallbacks = listOf(
          sf.d_2("$appId-1.algolianet.com"),
          sf.d_2("$appId-2.algolianet.com"),
          sf.d_2("$appId-3.algolianet.com")
      ).shuffled()
      read + fallbacks
    }
    10 -> AttributionData.a(target as JSONException)
    11 -> {
      (target as HomeUpNextPresenter).handleEvent(LanderRequested)
      Unit
    }
    12 -> {
      (target as ge.t_2).a_2.e.value
    }
    13 -> {
      val quotesDir = File(((target as QuoteFileProvider).paths.root), "quotes")
      // The result of mkdirs is not checked; the File is returned whether or not creation
      // succeeded.
      if (!quotesDir.exists()) {
        quotesDir.mkdirs()
      }
      quotesDir
    }
    14 -> {
      dismissIfAdded(target as TalvoVioFragment)
      Unit
    }
    15 -> {
      dismissIfAdded(target as PlayerFragment)
      Unit
    }
    16 -> {
      val source = target as t20.f_2
      val classLoader = source.c
      val fileSystem = source.d
      // Directory roots on the class path
      val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull {
        // Only file URLs become directory roots; other protocols are dropped.
        when (it.protocol) {
          "file" -> fileSystem to ml.d0_2.F(File(it.toURI()))
          else -> null
        }
      }
      // Jar roots, found through their manifests
      val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull {
        val file = it.toString()
        when {
          file.startsWith("jar:file:") -> {
            val index = file.indexOf("!")
            // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF, substring(4, index) removes the leading
            // jar: and everything from the ! onward, leaving file:/a/b.jar for URI.create; URLs
            // without a ! are skipped.
            if (index == -1) null else t20.b_2.e(ml.d0_2.F(File(URI.create(file.substring(4, index)))),
                fileSystem, IndexedFunction(16)) to t20.f_2.f
          }
          else -> null
        }
      }
      // Directory roots come before jar roots in the combined list.
      fileRoots + jarRoots
    }
    // The cast throws ClassCastException if the use case holds a different player mode manager
    // implementation.
    17 -> {
      ((target as ExploreSessionsUseCase).playerModeManager as DefaultPlayerModeManager).emitCurrentState()
      Unit
    }
    18 -> {
      (target as DisposableHandle).dispose()
      Unit
    }
    19 -> {
      dismissIfAdded(target as SaveToPlaylistDialog)
      Unit
    }
    20 -> {
      (target as AuthorDetailsViewModel).handleEvent(AuthorDetailsEvent.Init)
      Unit
    }
    21 -> {
      (target as w0.d_2).W()
    }
    22 -> {
      (target as s0.g_2).close()
      Unit
    }
    23 -> {
      val actionIntent = (target as RemoteAction).actionIntent
      // From API level 34 the PendingIntent goes through u0.m.a; on older versions it is sent
      // directly.
      if (Build.VERSION.SDK_INT >= 34) {
        u0.m.a(actionIntent)
      } else {
        actionIntent.send()
      }
      Unit
    }
    24 -> {
      val span = target as u3.d_2
      val size = (span.c.value as e2.e_2).a
      // 9205357640488583168L is the packed unspecified size
      if (size != 9205357640488583168L && !e2.e_2.f(size)) span.a.b(size) else null
    }
    25 -> {
      (target as HomeViewModel).handleEvent(HomeEvent.Init)
      Unit
    }
    26 -> {
      (target as ub.i_2).a_2.let { !it.s() || it.v() }
    }
    // Kind 27 returns the Callable's result, while kind 28 runs the Runnable and returns Unit.
    27 -> {
      (target as Callable<*>).call()
    }
    28 -> {
      (target as Runnable).run()
      Unit
    }
    else -> {
      (target as h1.a).e()
    }
  }
}
