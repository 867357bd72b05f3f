package app.download3

import app.actions.ItemType
import app.batch.RetryPolicy
import app.batch.SwitchingFlow
import app.course3.ItemSummaryEntity
import app.dispatch2.CallFactory
import app.dispatch2.Request
import app.dispatch2.TagAdapter
import app.interop.SuspendTask
import app.metrics.DurationFormatter
import app.pack.PackCallback
import app.player.presentation.ForwardingAdapter
import app.rx.completable.ConsumerCallback
import app.schedulers.SchedulerHolder
import app.subscription2.DomainMapper
import androidx.credentials.playservices.ContentProgress
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import executors.FlowableConverter
import flow.BoxAlignment
import flow.Flow2
import flow.FlowOperators
import functions.Combiner
import okio.OutputStreamSink
import okio.Timeout
import app.device.ReactiveStream
import scheduling.DispatcherHolder
import sinks.SwitchContent
import streams.FailedStream
import suppliers.ValueSupplier
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.URI
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Builds streams that download the files of a course into local storage.
 * A URI that is already being downloaded is not downloaded a second time.
 */
class FileDownloader(val filePath: DomainMapper, val okHttpClient: CallFactory, val mode: Int) {

    /**
     * Checked before each download so a URI already present is not fetched twice. Contains is a
     * linear scan of the queue.
     */
    val activeDownloads = ConcurrentLinkedQueue<URI>() // URIs currently being downloaded


    fun download(fileDataModel: ItemSummaryEntity): ReactiveStream {
        return when (mode) {
            0 -> {
                val remoteTrackUri = fileDataModel.remoteTrackUri
                // In mode 0, a URI already in progress yields a stream built from ItemType rather
                // than a second download.
                if (activeDownloads.contains(remoteTrackUri)) {
                    FlowableConverter.toFlowable(SwitchingFlow(ItemType(remoteTrackUri, null, 11)))
                } else {
                    // Registered before the stream is built, so a repeat call for the same URI
                    // takes the branch above.
                    activeDownloads.add(remoteTrackUri)
                    FlowableConverter.toFlowable(
                        if (fileDataModel.hasRemoteTrackUriTwo()) SwitchingFlow(
                            SuspendTask(
                                23,
                                this,
                                fileDataModel,
                                null
                            )
                        ) else openStream(
                            fileDataModel.remoteTrackUri,
                            fileDataModel.fileId,
                            fileDataModel.getLocalFileName()
                        )
                    )
                }
            }

            else -> {
                val remoteTrackUri = fileDataModel.remoteTrackUri
                val fileId = fileDataModel.fileId
                if (activeDownloads.contains(remoteTrackUri)) {
                    // In the other modes a repeat request is an error stream carrying
                    // IllegalStateException with the URI, and nothing is fetched.
                    FailedStream(4, ValueSupplier(4, IllegalStateException("Already downloading file $remoteTrackUri")))
                } else {
                    // Only remoteTrackUri is registered here. A second URI fetched below is not
                    // added to activeDownloads.
                    activeDownloads.add(remoteTrackUri)
                    if (fileDataModel.hasRemoteTrackUriTwo()) {
                        val consumerCallbackBuilder = fetchFile(
                            remoteTrackUri,
                            fileId,
                            fileDataModel.getLocalFileName()
                        )
                        // Once hasRemoteTrackUriTwo is true, remoteTrackUriTwo and
                        // getDailyTwoFileName are asserted non-null. A null throws
                        // NullPointerException before any stream exists.
                        val flowable = fetchFile(
                            fileDataModel.remoteTrackUriTwo!!,
                            fileId,
                            fileDataModel.getDailyTwoFileName()!!
                        )
                        val combiner: Combiner = Combiner(25)
                        // Both files are fetched under the same fileId. The zipped stream emits
                        // only after each download has emitted, and combines the pair through the
                        // adapter.
                        ReactiveStream.zip(
                            consumerCallbackBuilder,
                            flowable,
                            ForwardingAdapter(
                                21,
                                combiner
                            )
                        ).observeOn(SchedulerHolder.computationScheduler)
                    } else {
                        fetchFile(
                            remoteTrackUri,
                            fileId,
                            fileDataModel.getLocalFileName()
                        )
                    }
                }
            }
        }
    }


    /**
     * Downloads a file to local storage, and returns the [File] on success.
     *
     * @param fileUrl URL the file is to be downloaded from.
     * @param fileName name of the file to be written.
     * @return the downloaded [File], or null if the response was not successful
     */
    @Throws(FileNotFoundException::class)
    fun downloadToFile(fileUrl: String, fileName: String): File? {
        // mkdirs also creates missing parents. Its result is ignored, so a failure shows up later
        // when the file is opened.
        val dir = File(filePath.path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val outputFile = File(dir, fileName)
        val builder = TagAdapter(0)
        builder.url(fileUrl)
        val request = Request(builder)
        // use closes the response on every exit, including the early null return.
        FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use {
            val body = it.body
            // An unsuccessful response writes nothing, so an existing file of that name is left as
            // it was.
            if (!it.isSuccessful) {
                return null
            }
            // append=false truncates an existing file of the same name before the body is written.
            SwitchContent.buffer(OutputStreamSink(FileOutputStream(outputFile, false), Timeout())).use { sink ->
                sink.writeAll(body.source())
            }
            return outputFile
        }
    }


    /**
     * Builds a stream that fetches a file from a remote source into local storage.
     * @param remoteTrackUri remote URI to read the file from.
     * @param fileId id of the file.
     * @param downloadFileName name of the file to be downloaded.
     * @return a stream that downloads the file.
     */
    fun fetchFile(
        remoteTrackUri: URI,
        fileId: String,
        downloadFileName: String
    ): ConsumerCallback {
        // The download work is wrapped in a callable stream, and its results are observed on the
        // computation scheduler.
        val observed = ReactiveStream.fromCallable(
            ContentProgress(
                this,
                remoteTrackUri,
                downloadFileName,
                fileId,
                5
            )
        ).observeOn(SchedulerHolder.computationScheduler)
        return ConsumerCallback(
            observed, PackCallback(17, this, remoteTrackUri), 1
        )
    }

    /**
     * Flow counterpart of [fetchFile], run on [DispatcherHolder.instance].
     */
    fun openStream(
        remoteTrackUri: URI,
        fileId: String,
        downloadFileName: String,
    ): Flow2 {
        // The download flow is retried through RetryPolicy, which gets this downloader and the
        // URI. The upstream runs on DispatcherHolder.instance.
        return FlowOperators.flowOn(
            BoxAlignment(
                SwitchingFlow(
                    DurationFormatter(this, remoteTrackUri, downloadFileName, fileId, null, 15)
                ),
                RetryPolicy(this, remoteTrackUri, null),
                0
            ),
            DispatcherHolder.instance
        )
    }
}
