/*
 * Turns one upstream value from a course sync chain into the next Rx step. The constructor's kind
 * decides how the input is cast and what gets built. explicitAction is handed to each task started
 * here, and for kind 4 it also decides whether any download work runs before the id is emitted.
 */
package app.downloads

import content.Course
import content.CourseFile
import functions.StateFunction
import tasks.FileTask

class CourseSyncFunction(val store: OfflineContentManager, val explicitAction: Boolean, val kind: Int) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> {
                val deprecatedFiles = input as List<CourseFile>
                // Each deprecated file gets its own deferred chain in which cleanup finishes
                // before FileTask kind 13 starts. The CompletableSource cast relies on
                // CourseCallable kind 0 returning cleanUpFile's result.
                fw.a.f(
                    deprecatedFiles.map { file ->
                        io.reactivex.rxjava3.core.Completable.defer { CourseCallable(store, file, 0).call() as io.reactivex.rxjava3.core.CompletableSource }
                            .andThen(io.reactivex.rxjava3.core.Completable.defer(FileTask(file, store, explicitAction, 13)))
                    },
                )
            }

            1 -> {
                val backupGarraFenIdOp = input as pe0.e_2<*>
                // Only a null b() starts the deferred ManagerCallable kind 2 work; any present
                // value completes at once.
                if (backupGarraFenIdOp.b() == null) {
                    io.reactivex.rxjava3.core.Completable.defer(ManagerCallable(store, explicitAction, 2))
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }

            2 -> {
                val playedOp = input as pe0.e_2<*>
                // The lookup uses a fixed id rather than the input. The input goes to
                // StateFunction kind 17, which gets each lookup result through FunctionAdapter
                // kind 26.
                val played = store.fileRepository.findById("C6227B").s(pe0.c_2.b)
                val handler = FunctionAdapter(StateFunction(playedOp, store, explicitAction, 17), 26)
                played.flatMapCompletable(handler)
            }

            3 -> {
                val garraFenOp = input as pe0.e_2<*>
                val garraFen = garraFenOp.b() as Course?
                if (garraFen == null) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    val settings = store.settingsStore.observeSettings().t()
                    val handler = FunctionAdapter(ManagerFunction(store, 19), 27)
                    settings.flatMapCompletable(handler)
                        .andThen(io.reactivex.rxjava3.core.Completable.defer(GarraFenCallable(store, garraFen, explicitAction)))
                }
            }

            4 -> {
                val courseDataModel = input as pe0.e_2<*>
                val course = courseDataModel.b() as Course?
                val none = pe0.c_2.b
                // CourseTask(course, store) runs only for a non-null course. CourseTask(store,
                // course) then runs even for null, and the swapped argument order picks a
                // different constructor. The Single emits pe0.d_2 of the id, or pe0.c_2.b when
                // there is no id.
                if (explicitAction) {
                    val prepare: io.reactivex.rxjava3.core.Completable = if (course == null) {
                        io.reactivex.rxjava3.core.Completable.complete()
                    } else {
                        io.reactivex.rxjava3.core.Completable.defer(CourseTask(course, store))
                    }
                    val download = prepare.andThen(io.reactivex.rxjava3.core.Completable.defer(CourseTask(store, course)))
                    val courseId = course?.id
                    download.andThen(io.reactivex.rxjava3.core.Single.just(if (courseId != null) pe0.d_2(courseId) else none))
                } else {
                    val courseId = course?.id
                    io.reactivex.rxjava3.core.Single.just(if (courseId != null) pe0.d_2(courseId) else none)
                }
            }

            5 -> {
                val fileDataModels = input as List<CourseFile>
                // An empty list skips downloadFiles entirely.
                if (fileDataModels.isEmpty()) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    store.downloadFiles(fileDataModels, explicitAction, emptyList(), 0)
                }
            }

            else -> OfflineContentManager.syncFiles(store, input as List<CourseFile>, explicitAction)
        }
    }

    /**
     * Builds the kind 4 function.
     */
    constructor(explicitAction: Boolean, store: OfflineContentManager) : this(store, explicitAction, 4)
}
