/*
 * Holds the steps of the offline-content sync. Each instance has a type number, and invoke casts
 * its untyped input to what that case expects. It returns a Completable, Maybe, Single or Flowable
 * built from the manager's repository, downloader, image cache and id cache. Some cases create
 * further instances and chain them: 19 maps reflections through 21 to course ids and syncs them
 * with 22. Case 2 filters reflections through 5 and then 14, 23 filters through 24, and 15 cleans
 * up through 13. Callers must pass the input type each case casts to.
 */
package app.downloads

import cache.ListCallable
import common.CommonFunctions
import course2.CourseModel
import content.FileDataModel
import courses.CourseListFunction
import downloader.DownloaderFunction
import downloader.DownloaderTask
import files.FileKey
import files.FileUpdateModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import optional.None
import optional.Option
import optional.Some
import reflections.Reflection
import storage.DownloadedCourse

class SyncStepFunction(
    @JvmField val manager: OfflineContentManager,
    @JvmField val type: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (type) {
            0 -> {
                val fileUpdateModel = input as FileUpdateModel
                val update = manager.repository.applyFileUpdate(fileUpdateModel)
                val done = Flowable.just(true)
                // Emits true once the file update has been applied, so a Flowable chain can go on
                // after the Completable.
                update.andThen(done)
            }
            1 -> {
                val courseOp = input as Option
                val course = courseOp.orNull() as CourseModel?
                if (course == null) {
                    Completable.complete()
                } else {
                    // filterNotNull drops missing image URLs, so only the ones that exist are
                    // removed from the cache.
                    manager.imageCache.remove(listOf(course.imageUrl, course.backgroundImageUrl).filterNotNull())
                }
            }
            2 -> {
                val reflections = input as List<Reflection>
                val source = Observable.fromIterable(reflections)
                val findCourse = SyncStepFunction(manager, 5)
                // Course ids found for outdated courses are discarded by ignoreElements, so the
                // caller sees only completion or an error.
                val courseIds = source.flatMapMaybe { findCourse.invoke(it) as MaybeSource<Any> }
                val ignored = courseIds.ignoreElements()
                val errorFilter = CommonFunctions(6)
                // Errors that CommonFunctions(6) accepts become completion, and all other errors
                // pass on to the Flowable.
                ignored.onErrorComplete { errorFilter.invoke(it) as Boolean }.toFlowable<Boolean>()
            }
            3 -> {
                val downloadedFiles = input as List<FileDataModel>
                val withSecondaryFile = ArrayList<FileDataModel>()
                val others = ArrayList<FileDataModel>()
                // Files are split by hasSecondaryFile: those with one use syncDownloadedFile, and
                // the rest use syncFile and one batch updateFiles. All of this runs merged at the
                // same time.
                for (file in downloadedFiles) {
                    if (file.hasSecondaryFile()) {
                        withSecondaryFile.add(file)
                        continue
                    }
                    others.add(file)
                }
                val completables = ArrayList<Completable>()
                completables.addAll(withSecondaryFile.map { manager.syncDownloadedFile(it) })
                completables.addAll(others.map { manager.syncFile(it) })
                completables.add(manager.repository.updateFiles(others))
                Completable.merge(completables)
            }
            4 -> {
                val downloadedFiles = input as List<FileDataModel>
                val downloads = downloadedFiles.map { manager.fileDownloader.download(it) }
                val merged = Completable.merge(downloads)
                val updateFiles = FileListCallable(downloadedFiles, manager)
                // Repository rows are updated only after every download has completed, through
                // FileListCallable type 1.
                merged.andThen(Completable.defer { updateFiles.call() as CompletableSource })
            }
            5 -> {
                val reflection = input as Reflection
                val courseOp = manager.getCourseForReflection(reflection)
                val courseFilter = SyncStepFunction(manager, 14)
                // Type 14 keeps only courses that are downloaded and outdated, so this yields such
                // a course's id or nothing.
                courseOp.flatMapMaybe { courseFilter.invoke(it) as MaybeSource<Any> }
            }
            6 -> {
                val urls = input as List<String>
                manager.imageCache.remove(urls)
            }
            7 -> {
                val coursesList = input as List<CourseModel>
                val ids = coursesList.map { it.id }
                // The cache key is the id list's hashCode as a string, and type 8 builds the same
                // key to remove it. The key depends on order, so [a, b] and [b, a] give different
                // keys.
                val add = manager.courseIdCache.add(ids.hashCode().toString(), ids)
                val idsCallable = ListCallable(2, ids)
                add.andThen(Single.defer(idsCallable))
            }
            8 -> {
                val coursesIds = input as List<String>
                manager.courseIdCache.remove(coursesIds.hashCode().toString())
                Completable.complete()
            }
            9 -> {
                val fileDataModelOp = input as Option
                if (fileDataModelOp !is None) {
                    val file = fileDataModelOp.get() as FileDataModel
                    // A file not kept offline is only written back to the repository and is not
                    // checked on disk.
                    if (!file.keepOffline) {
                        return manager.repository.updateFile(file)
                    }
                    // Files missing on disk are reset and downloaded again
                    if (file.filePath == null || file.hasSecondaryFile() && file.secondaryFilePath == null) {
                        // The file task starts only after the reset completes.
                        val reset = manager.resetFile(file)
                        val fileTask = FileTaskCallable(manager, file, 1)
                        return reset.andThen(Completable.defer(fileTask))
                    }
                }
                Completable.complete()
            }
            10 -> {
                val courses = input as List<CourseModel>
                // Each course is copied through copyWith with fixed arguments, keeping its
                // updatedAt. The copy is mapped to a file, marked keep-offline, and all of them
                // are synced in one call.
                val files = courses.map { course ->
                    FileDataModel.withKeepOffline(
                        manager.courseFileMapper.map(
                            CourseModel.copyWith(
                                course, false, null, false, course.updatedAt, null, null, false,
                                false, null, 0L, null, null, false, null, null, null, null, null, null, null, null,
                                null, null, -513, 1073741823,
                            ),
                        ) as FileDataModel,
                        true,
                    )
                }
                manager.syncFiles(files)
            }
            // Only a course that is present and downloaded is synced by id. Otherwise the result
            // completes at once.
            11 -> {
                val optionalMeditation = input as Option
                val course = optionalMeditation.orNull() as CourseModel?
                if (course != null && course.isDownloaded) {
                    val courseId = course.id
                    manager.syncCourse(courseId)
                } else {
                    Completable.complete()
                }
            }
            12 -> {
                val orphanedFiles = input as List<FileDataModel>
                manager.syncFiles(orphanedFiles)
            }
            13 -> {
                val exceptDailies = input as List<String>
                val downloader = manager.fileDownloader
                val storedFiles = Single.defer(DownloaderTask(downloader, 1))
                val deleteExcept = DownloaderFunction(0, exceptDailies, downloader)
                val cleanUp = storedFiles.flatMapCompletable { deleteExcept.invoke(it) as CompletableSource }
                // The downloader's stored-file result goes to DownloaderFunction with the retained
                // ids. The repository's deleteDailiesExcept runs only after that completes.
                cleanUp.andThen(manager.repository.deleteDailiesExcept(exceptDailies))
            }
            14 -> {
                val courseOp = input as Option
                val course = courseOp.orNull() as CourseModel?
                if (course != null) {
                    val courseId = course.id
                    if (course.isDownloaded && course.isOutdated) {
                        // Throws IllegalStateException when contentConfig is null, before the id
                        // check.
                        checkNotNull(manager.contentConfig)
                        // One fixed course id is never returned, even when it is outdated.
                        if (courseId != "C6227B") {
                            return Maybe.just(courseId)
                        }
                    }
                }
                Maybe.empty<Any>()
            }
            15 -> {
                // A missing daily id reaches getRetainedDailies as null.
                val dailyId = input as Option
                val id = dailyId.orNull() as String?
                val retainedDailies = manager.repository.getRetainedDailies(id)
                val cleanUp = SyncStepFunction(manager, 13)
                retainedDailies.flatMapCompletable { cleanUp.invoke(it) as CompletableSource }
            }
            16 -> {
                val dbFileDataModelOp = input as Option
                // Only a stored file that is not kept offline is deleted, and None or a kept file
                // completes.
                if (dbFileDataModelOp is Some && !(dbFileDataModelOp.get() as FileDataModel).keepOffline) {
                    val file = dbFileDataModelOp.get() as FileDataModel
                    manager.deleteFile(file)
                } else {
                    Completable.complete()
                }
            }
            17 -> {
                val reflections = input as List<Reflection>
                // Processes the last ten reflections in reverse order. With 15 reflections
                // numbered 1 to 15, items 15 down to 6 are passed.
                val latest = reflections.reversed().take(10)
                manager.processReflections(latest, 0, null)
            }
            18 -> {
                val previousIdOp = input as Option
                val previousId = previousIdOp.orNull() as String?
                if (previousId != null) manager.syncCourse(previousId) else Completable.complete()
            }
            19 -> {
                val reflections = input as List<Reflection>
                val source = Observable.fromIterable(reflections)
                val findCourseId = SyncStepFunction(manager, 21)
                val courseIds = source.flatMapMaybe { findCourseId.invoke(it) as MaybeSource<Any> }
                // toList collects every id found, so type 22 syncs them in one merge. An empty
                // list merges nothing and completes.
                val idList = courseIds.toList()
                val syncCourses = SyncStepFunction(manager, 22)
                idList.flatMapCompletable { syncCourses.invoke(it) as CompletableSource }
            }
            20 -> {
                val backupDailyOp = input as Option
                val course = backupDailyOp.orNull() as CourseModel?
                if (course != null && !course.isDownloaded) {
                    val progress = course.progress
                    // Only a backup daily with no progress, null or 0.0, is inserted and
                    // downloaded, and any started one is left alone.
                    if (progress == null || progress == 0.0f) {
                        val file = manager.courseFileMapper.map(course) as FileDataModel
                        val fileKey = FileKey(file.id)
                        val insert = manager.repository.insertFile(file)
                        val download = FileKeyCallable(manager, fileKey, 0)
                        return insert.andThen(Completable.defer(download))
                    }
                }
                Completable.complete()
            }
            21 -> {
                val reflection = input as Reflection
                val courseOp = manager.getCourseForReflection(reflection)
                val courseIdMapper = CommonFunctions(12)
                courseOp.flatMapMaybe { courseIdMapper.invoke(it) as MaybeSource<Any> }
            }
            22 -> {
                val ids = input as List<String?>
                // Every id must be non-null: a null id throws while mapping, before any sync is
                // subscribed.
                val syncs = ids.map { manager.syncCourse(it!!) }
                Completable.merge(syncs)
            }
            23 -> {
                val reflection = input as Reflection
                val courseOp = manager.getCourseForReflection(reflection)
                val courseFilter = SyncStepFunction(manager, 24)
                courseOp.flatMapMaybe { courseFilter.invoke(it) as MaybeSource<Any> }
            }
            24 -> {
                val courseOp = input as Option
                val course = courseOp.orNull() as CourseModel?
                if (course != null) {
                    val isDownloaded = course.isDownloaded
                    val isDownloadable = course.isDownloadable
                    val isAutoDownload = course.isAutoDownload
                    val courseId = course.id
                    checkNotNull(manager.contentConfig)
                    val isExcluded = courseId == "C6227B"
                    // A course passes only if it is not downloaded, is downloadable, is marked for
                    // auto download and is not the one excluded id.
                    if (!isDownloaded && isDownloadable && isAutoDownload && !isExcluded) {
                        return Maybe.just(course)
                    }
                }
                Maybe.empty<Any>()
            }
            25 -> {
                val downloadedCourses = input as List<DownloadedCourse>
                // Syncs every downloaded course at once, and an empty list completes at once.
                val syncs = downloadedCourses.map { downloadedCourse ->
                    val courseId = downloadedCourse.courseId
                    manager.syncCourse(courseId)
                }
                Completable.merge(syncs)
            }
            26 -> {
                val pair = input as Pair<*, *>
                val ids = pair.first as List<String>
                val courseOp = pair.second as Option
                val result: Single<*>
                // With no ids, emits an empty list without touching the repository.
                if (ids.isEmpty()) {
                    result = Single.just(emptyList<Any>())
                } else {
                    val course = courseOp.orNull() as CourseModel?
                    val currentId = course?.id ?: ""
                    val contains = ids.contains(currentId)
                    // When the selected course is one of the ids, the selection is cleared before
                    // the courses are loaded.
                    val clear = if (contains) manager.repository.clearSelectedCourse() else Completable.complete()
                    // FileListCallable type 2 loads the courses for these ids.
                    val loadCourses = FileListCallable(manager, ids, 2)
                    result = clear.andThen(Single.defer { loadCourses.call() as SingleSource<Any> })
                }
                result
            }
            27 -> {
                val fileModels = input as List<FileDataModel>
                if (fileModels.isEmpty()) {
                    Completable.complete()
                } else {
                    // Deletes run merged, so they all start together and the first failure ends
                    // the Completable.
                    val deletes = fileModels.map { manager.deleteFile(it) }
                    Completable.merge(deletes)
                }
            }
            28 -> {
                val courseList = input as List<CourseModel>
                // firstOrError takes the first emitted course list and fails if the stream
                // completes empty. That list is then mapped with the given courses.
                val courses = manager.repository.observeCourses().firstOrError()
                val mapper = CourseListFunction(courseList, 18)
                courses.map { mapper.invoke(it) }
            }
            else -> {
                val downloadedCourses = input as List<DownloadedCourse>
                // Same as type 25: every downloaded course is synced by id in one merge.
                val syncs = downloadedCourses.map { downloadedCourse ->
                    val courseId = downloadedCourse.courseId
                    manager.syncCourse(courseId)
                }
                Completable.merge(syncs)
            }
        }
    }
}
