/*
 * Turns one argument into a call on a bound receiver, choosing the call by the selector fixed at
 * construction. Most selectors log a Throwable or set repeat on a player and return Unit. Others
 * return a value instead: a mapped result, a Completable that saves a list, or a Boolean from key
 * handling in a text input session. Each branch casts both the receiver and the argument to the
 * types it needs. A selector paired with the wrong receiver therefore fails with
 * ClassCastException, and any selector not listed falls back to logging.
 */
package app.navigation4

import android.view.KeyCharacterMap
import android.view.KeyEvent

import kotlin.Unit

import org.quasania.android.analytics.events.OnboardHome
import org.quasania.android.analytics.model.OnboardStyle
import app.lambdas2.KeyInputProcessor
import app.util.optional.Optional2

/**
 * Each instance holds one receiver and one selector. The other constructor arguments go straight
 * to the base class along with the receiver, and invoke reads it back as this.receiver.
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    /**
     * Selectors 0 to 5, 12, 14 to 17, 23 to 26 and any unlisted value all pass a Throwable to
     * LogTree.errorThrowable and return Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when {
            selector == 0 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 1 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 2 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 3 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 4 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 5 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            // Selectors 6 to 11 all pass the Boolean to setRepeatEnabled, so selector 8 with true
            // turns repeat on just as selector 6 does.
            selector == 6 -> {
                val p0 = p0 as Boolean
                (this.receiver as app.course.details.PlayerManager).setRepeatEnabled(p0)
                return Unit
            }
            selector == 7 -> {
                val p0 = p0 as Boolean
                (this.receiver as app.course.details.PlayerManager).setRepeatEnabled(p0)
                return Unit
            }
            selector == 8 -> {
                val p0 = p0 as Boolean
                (this.receiver as app.course.details.PlayerManager).setRepeatEnabled(p0)
                return Unit
            }
            selector == 9 -> {
                val p0 = p0 as Boolean
                (this.receiver as app.course.details.PlayerManager).setRepeatEnabled(p0)
                return Unit
            }
            selector == 10 -> {
                val p0 = p0 as Boolean
                (this.receiver as app.course.details.PlayerManager).setRepeatEnabled(p0)
                return Unit
            }
            selector == 11 -> {
                val p0 = p0 as Boolean
                (this.receiver as app.course.details.PlayerManager).setRepeatEnabled(p0)
                return Unit
            }
            selector == 12 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            // Handles one key event for a text input session and returns whether it was consumed,
            // as a Boolean rather than Unit.
            selector == 13 -> {
                val p0 = p0 as r2.KeyEventWrapper
                val receiver = this.receiver as KeyInputProcessor

                val event: KeyEvent = p0.nativeKeyEvent
                val textFieldPreEditInputSession: KeyInputProcessor = receiver
                val strEditCommands = textFieldPreEditInputSession.preparedSelection
                // When editable is false, no typed character is committed and only mapped commands
                // whose editsText is false can run.
                val editCommands = receiver.editable
                // The value stays true only when a typed character is committed; every other path
                // assigns it.
                var z = true
                // Only key-down events (action 0) whose Unicode character isn't an ISO control
                // produce text. Key-up events and control characters go on to the key mapping
                // below.
                val commitCommand = if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    val deadKeyCombiner = textFieldPreEditInputSession.deadKeyCombiner
                    // The top bit marks a dead (combining accent) key.
                    val accentMask = Int.MIN_VALUE
                    val unicodeChar = event.getUnicodeChar()
                    val codePoint: Int? = if (unicodeChar and accentMask != 0) {
                        // The accent is stored with that bit cleared through Int.MAX_VALUE, and no
                        // text is produced for this key.
                        deadKeyCombiner.pendingAccent = unicodeChar and Int.MAX_VALUE
                        null
                    } else {
                        // The next key uses up the pending accent. getDeadChar merges the two, and
                        // a result of 0 means they don't combine, so the plain character is used
                        // and the accent is lost.
                        val accent = deadKeyCombiner.pendingAccent
                        if (accent != null) {
                            deadKeyCombiner.pendingAccent = null
                            val result = KeyCharacterMap.getDeadChar(accent, unicodeChar)
                            if (result != 0) result else unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes code points above 0xFFFF as a surrogate pair, so
                        // the committed string can be two chars long.
                        val sb = StringBuilder()
                        val characters = sb.appendCodePoint(codePoint).toString()
                        p3.CommitTextCommand(characters, 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (commitCommand != null) {
                    // On a field that isn't editable, a printable key is not applied and the event
                    // is reported as not consumed.
                    if (editCommands) {
                        textFieldPreEditInputSession.applyCommands(kotlin.collections.a0_2.c(commitCommand))
                        // The prepared selection's cached offset is cleared once the text has
                        // changed.
                        strEditCommands.cachedOffset = null
                    } else {
                        z = false
                    }
                } else if (r2.KeyEvents.typeOf(event) == 2) {
                    val keyMap = textFieldPreEditInputSession.keyMapping
                    val inputEvent2 = keyMap.map(event)
                    // A mapped command that edits text is dropped on a field that isn't editable,
                    // while one whose editsText is false still runs.
                    if (inputEvent2 != null && (!inputEvent2.editsText || editCommands)) {
                        // The ref starts as true and is handed to KeyCommandAction, which may
                        // change it. Its final value becomes the result.
                        val objectRef = kotlin.jvm.internal.h0_2(0)
                        objectRef.a = true
                        val function = app.valtevel.KeyCommandAction(inputEvent2, textFieldPreEditInputSession, objectRef, 26)
                        val globalSnapshot = textFieldPreEditInputSession.value
                        // The action works on a separate context built from the current value,
                        // offset mapping, layout result and prepared selection. The session's
                        // value changes only through onValueChange below.
                        val textFieldBufferWithSelection = app.actions.CommandContext(globalSnapshot, textFieldPreEditInputSession.offsetMapping, textFieldPreEditInputSession.state.layoutResult(), strEditCommands)
                        function.invoke(textFieldBufferWithSelection)
                        val snapshotClone = textFieldPreEditInputSession.onValueChange
                        // onValueChange fires only when the selection range or the text differs,
                        // so a command that changes nothing sends no update.
                        if (!di.factories.TextRanges.isSame(textFieldBufferWithSelection.selection, globalSnapshot.selection) || textFieldBufferWithSelection.text != globalSnapshot.text) {
                            snapshotClone.invoke(globalSnapshot.copy(textFieldBufferWithSelection.text, textFieldBufferWithSelection.selection))
                        }
                        // After any mapped command has run, an undo manager, when present, is told
                        // to force a snapshot on the next change.
                        val textPreEditInputSession = textFieldPreEditInputSession.undoManager
                        if (textPreEditInputSession != null) {
                            textPreEditInputSession.forceNextSnapshot = true
                        }
                        z = objectRef.a
                    } else {
                        z = false
                    }
                } else {
                    z = false
                }
                return z
            }
            selector == 14 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 15 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 16 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 17 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            // Returns a Completable that saves the list. Mode 0 wraps a SuspendTask through
            // eh.a.b0. Any other mode defers a CallableTask, so it is called only on subscription,
            // and passes the result to p with the io scheduler.
            selector == 18 -> {
                val p0 = p0 as List<Any?>
                val receiver = this.receiver as app.cache2.ContentInfoSaver
                val completable: io.reactivex.rxjava3.core.Completable
                when (receiver.mode) {
                    0 -> {
                        val task = app.favorites.SuspendTask(22, receiver, p0, null)
                        completable = eh.a.b0(kotlin.coroutines.g_2.a, task)
                    }
                    else -> {
                        val callable = app.dispatch5.CallableTask(8, receiver, p0)
                        completable = io.reactivex.rxjava3.core.Completable.defer { callable.call() as io.reactivex.rxjava3.core.CompletableSource }.p(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    }
                }
                return completable
            }
            // Selectors 19, 21 and 22 return the mapper's result instead of Unit.
            selector == 19 -> {
                val p0 = p0 as app.serialization.ContentItem
                return (this.receiver as editprofile.ContentItemMapper).map(p0)
            }
            selector == 20 -> {
                val p0 = p0 as app.quote.dialog.QuoteDialogEvent
                (this.receiver as app.quote.dialog.QuoteDialogViewModel).onEvent(p0)
                return Unit
            }
            selector == 21 -> {
                val p0 = p0 as List<Any?>
                return (this.receiver as app.mapping5.ListMapper).map(p0)
            }
            selector == 22 -> {
                val p0 = p0 as List<Any?>
                return (this.receiver as app.mapping5.ListMapper).map(p0)
            }
            selector == 23 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 24 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 25 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 26 -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
            selector == 27 -> {
                // An empty Optional leaves the view state unchanged. When isDeleted is set the
                // state becomes Deleted. Otherwise it becomes FtueHome, and if onboarding isn't
                // completed an OnboardHome event with Standard style is logged first.
                val it = p0 as Optional2<*>
                val receiver = this.receiver as app.signin.LaunchViewModel
                (it.getOrNull() as app.login2.GlobalPopsInfo?)?.let { info ->
                    if (info.isDeleted) {
                        receiver.setViewState(app.signin.Deleted)
                    } else {
                        val homeState = app.signin.FtueHome
                        if (!info.onboardingCompleted) {
                            (receiver.analytics as sc0.AnalyticsTracker).client.logEvent(OnboardHome(OnboardStyle.Standard))
                            receiver.setViewState(homeState)
                        } else {
                            receiver.setViewState(homeState)
                        }
                    }
                }
                return Unit
            }
            selector == 28 -> {
                // Selector 28 alone reports through ErrorReporter rather than LogTree.
                val p0 = p0 as Throwable
                (this.receiver as r00.ErrorReporter).onError(p0)
                return Unit
            }
            else -> {
                val p0 = p0 as Throwable
                (this.receiver as app.log.LogTree).errorThrowable(p0)
                return Unit
            }
        }
    }
}
