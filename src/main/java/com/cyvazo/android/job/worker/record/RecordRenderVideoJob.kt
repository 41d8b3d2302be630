/*
 * Runs as a system-scheduled job that renders the video for one stored record and then hands it
 * off for upload. onStartJob keeps the parameters and launches a coroutine that parses the record
 * from the "DATA" extra, starts collecting the renderer's results and then requests the render.
 * Each result is checked against the record parsed again from the saved parameters. A matching
 * success becomes an upload job when a setup configuration exists, and a matching failure deletes
 * the stored record. Either way the job then finishes without rescheduling. The companion builds
 * the JobInfo that stores the record JSON under the same extra key.
 */
package com.cyvazo.android.job.worker.record

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle

import androidx.annotation.RequiresApi

import com.cyvazo.ConfigurationHandler
import com.cyvazo.CoroutineJob
import com.cyvazo.DependencyContainer
import com.cyvazo.DispatcherProvider
import com.cyvazo.JobManager
import com.cyvazo.JobType
import com.cyvazo.Logger
import com.cyvazo.RecordData
import com.cyvazo.RecordJobData
import com.cyvazo.RecordStorage
import com.cyvazo.RenderRecordData
import com.cyvazo.SetupConfiguration
import com.cyvazo.TaskScope
import com.cyvazo.VideoRenderer
import com.cyvazo.createUploadData
import com.cyvazo.launchCoroutine
import com.cyvazo.launchInScope
import com.cyvazo.onEachValue
import com.cyvazo.supervisorJob
import com.cyvazo.toLogString

import kotlin.coroutines.CoroutineContext

import org.json.JSONObject

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class RecordRenderVideoJob : JobService(), TaskScope {

    /**
     * Resolved from DependencyContainer on first use only, so nothing is fetched until a job
     * actually renders or uploads.
     */
    private val renderer: VideoRenderer by lazy { DependencyContainer.videoRenderer() }
    private val recordStore: RecordStorage by lazy { DependencyContainer.recordStorage() }
    private val sessionManager: ConfigurationHandler by lazy { DependencyContainer.configurationHandler() }
    private val uploader: JobManager by lazy { DependencyContainer.jobManager() }

    /**
     * Kept so that onVideoRendered, which receives only render info, can read the record again and
     * call jobFinished; it stays null until onStartJob runs.
     */
    private var jobParameters: JobParameters? = null
    /**
     * Handle of the collector on renderResults, cancelled once a matching result arrives so this
     * job handles at most one result.
     */
    private var renderJob: CoroutineJob? = null

    private val job = supervisorJob()
    /**
     * Every coroutine started by this service runs under job, so cancelling it in onStopJob stops
     * both rendering and result collection.
     */
    override val scopeContext: CoroutineContext = job + DispatcherProvider.instance().dispatcher()

    override fun onStartJob(params: JobParameters?): Boolean {
        Logger.d(16777216L, false, "RecordRenderVideoJob") { "onStartJob()" }
        jobParameters = params
        launchCoroutine { startRendering(params) }
        // Returning true tells the system the work continues asynchronously and that jobFinished
        // will be called later.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        job.cancel()
        // Returning true asks the system to reschedule the job after stopping it.
        return true
    }

    private fun startRendering(params: JobParameters?) {
        // A missing extras bundle or "DATA" key yields null, but a malformed string throws from
        // the JSONObject constructor instead of reaching the else branch.
        val recordJobData = params?.extras?.getString("DATA")?.let { recordRenderVideoJobData ->
            RecordJobData.fromJson(JSONObject(recordRenderVideoJobData))
        }
        if (recordJobData != null) {
            Logger.d(16777216L, false, "RecordRenderVideoJob") { "startRendering(): called with: recordJobData = " }
            // The render request carries the session id, record index and visitor id from the
            // parsed job data.
            val renderInfo = RenderRecordData(
                recordJobData.sessionId(),
                recordJobData.recordIndex(),
                false, recordJobData.visitorId()
            )
            renderVideo(renderInfo)
        } else {
            // With nothing to render, the job ends at once and is not retried.
            jobFinished(params, false)
        }
    }

    private fun onVideoRendered(success: Boolean, renderInfo: RenderRecordData) {
        val recordJobData = jobParameters?.extras?.getString("DATA")?.let { recordRenderVideoJobData ->
            RecordJobData.fromJson(JSONObject(recordRenderVideoJobData))
        }
        if (recordJobData != null) {
            // Only a result for the record this job was started with is handled
            if (recordJobData.sessionId() == renderInfo.sessionId() && recordJobData.recordIndex() == renderInfo.recordIndex()) {
                renderJob?.cancel()
                renderJob = null
                Logger.d(4194304L, false, "RecordRenderVideoJob") { "onVideoRendered() called with: success = $success, sessionId = ${renderInfo.sessionId()}, recordIndex = ${renderInfo.recordIndex()}" }
                if (success) {
                    val data = renderInfo.toRecordData(recordJobData.metadata())
                    prepareRecordUpload(data)
                } else {
                    Logger.d(4194304L, false, "RecordRenderVideoJob") { "onVideoRendered() deleting record: success = $success, sessionId = ${renderInfo.sessionId()}, recordIndex = ${renderInfo.recordIndex()}" }
                    // A failed render leaves nothing to upload, so the stored record is removed.
                    recordStore.deleteRecord(renderInfo.sessionId(), renderInfo.recordIndex())
                }
                // Reached on both success and failure, always without a retry.
                jobFinished(jobParameters, false)
            }
        }
    }

    private fun prepareRecordUpload(recordInfo: RecordData) {
        val mobileData = sessionManager.mobileData().value()
        // If no setup configuration is available for this session and visitor, no upload is
        // scheduled.
        sessionManager.setupConfiguration(recordInfo.sessionId(), recordInfo.visitorId()).value()?.let { setupConfiguration ->
            scheduleRecordForUpload(recordInfo, setupConfiguration, mobileData)
        }
    }

    private fun scheduleRecordForUpload(
        recordInfo: RecordData,
        setupConfiguration: SetupConfiguration,
        mobileData: Boolean
    ) {
        Logger.d(4194304L, true, "RecordRenderVideoJob") { "scheduleRecordForUpload() called with: data = ${recordInfo.toLogString()}, setupConfiguration = ${setupConfiguration.toLogString()}, mobileData = $mobileData" }
        // The upload runs as a separate job through the job manager rather than inside this
        // service.
        uploader.schedule(JobType.UploadRecord(createUploadData(recordInfo, setupConfiguration, mobileData)))
    }

    private fun renderVideo(renderInfo: RenderRecordData) {
        Logger.d(4194304L, true, "RecordRenderVideoJob") { "renderVideo(): called with: data = ${renderInfo.toLogString()}" }
        // The collector is started before render is called and runs in this service's scope.
        renderJob = renderer.renderResults().onEachValue {
            onVideoRendered(it.first, it.second)
        }.launchInScope(this)
        renderer.render(renderInfo)
    }

    companion object {

        fun createJobInfoBuilder(context: Context, jobId: Int, jobData: RecordJobData): JobInfo.Builder =
            JobInfo.Builder(jobId, ComponentName(context, RecordRenderVideoJob::class.java))
                .setExtras(
                    PersistableBundle().apply {
                        // The key must match the one startRendering and onVideoRendered read back.
                        putString("DATA", jobData.toJson().toString())
                    }
                )
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(false)
    }
}
