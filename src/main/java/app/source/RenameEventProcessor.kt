package app.source

import app.bookmark2.RenameCourseParams
import app.bookmark2.RenameCourseUseCase
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import rename.CancelRename
import rename.CloseScreen
import rename.SaveName
import ui.textfield.TextFieldDefault

/**
 * The rename screen's events (case 1 of the R8-merged app.reflection.ProgressViewModel, over this
 * version's state and events): a typed name updates the field, save stores it as the session's
 * custom name (a blank one clears it) and closes, cancel closes.
 */
class RenameEventProcessor(private val renameCourse: RenameCourseUseCase) : EventProcessor() {

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        val current = state as? ViewLoaded ?: return noChange<Any>()
        val viewItem = current.viewItem
        return when (event) {
            is NameChange -> {
                val field = viewItem.processedName
                Flowable.just(ViewLoaded(viewItem.copy(processedName = TextFieldDefault(event.name, field.placeholder, field.maxLength))))
            }
            is SaveName -> {
                // "" and "   " both store no custom name.
                val customName = viewItem.processedName.text.takeUnless { it.isBlank() }
                renameCourse.buildFlowFor(RenameCourseParams(viewItem.id, customName))
                    .andThen(Completable.fromAction { sendEffect(CloseScreen) })
                    .toFlowable()
            }
            is CancelRename -> {
                sendEffect(CloseScreen)
                noChange<Any>()
            }
            else -> noChange<Any>()
        }
    }
}
