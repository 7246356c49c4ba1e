/*
 * IntentService that downloads "app.apk" with Retrofit from a stored base URL, or a default one,
 * and writes it to the app's external files directory. The Retrofit callbacks run on the main
 * thread; a successful body goes to an AsyncTask that streams it to the file and publishes (bytes
 * so far, total) pairs, which drive a progress notification. onHandleIntent blocks on a latch
 * until a failure callback or the task's onPostExecute releases it. createIntent must be called
 * before the service is started, since it stores the DownloadControl that is marked upgraded on
 * completion.
 */
package com.dordenex.app.net

import aboutupdate.AboutApi
import android.annotation.SuppressLint
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dordenex.application_melbetaffiliates.R
import datasource.PublicDataSource
import download.DownloadControl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import notification.dismissNotification
import notification.showNotification
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class DownloadApkService : IntentService("DownloadApkService") {

    val logTag = "DownloadApkService"
    /**
     * Lazy, so the stored URL is read on first use, once the service has its context.
     */
    private val baseUrl by lazy { PublicDataSource(this).getString(PublicDataSource.BASE_URL, "https://downloads.example/android/") }
    /**
     * Set in onResponse before execute; saveBodyToFile reports progress through it.
     */
    lateinit var downloadApkFileTask: DownloadApkFileTask
    /**
     * Released once, by whichever ends the download: a failed call, an unsuccessful response, or
     * onPostExecute.
     */
    private val downloadEnded = CountDownLatch(1)

    companion object {
        private var notificationId = 1199L
        // Static and set by createIntent; onProgressUpdate reads it on completion, which throws if
        // it was never set.
        lateinit var downloadControl: DownloadControl

        fun createIntent(callingClassContext: Context, downloadControl: DownloadControl): Intent {
            this.downloadControl = downloadControl
            return Intent(callingClassContext, DownloadApkService::class.java)
        }
    }
    private fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().build())
            // The callback shows a toast and starts the AsyncTask: on the main thread, as Retrofit
            // does by default only where it detects Android's VM.
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .build()
        return retrofit.create(serviceClass)
    }

    private fun downloadApk() {
        val downloadService = createService(
            AboutApi::class.java,
            baseUrl
        )

        // The call runs asynchronously, so onHandleIntent goes on to wait on the latch.
        downloadService.downloadFile("app.apk").enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                Log.e(logTag, t.message ?: "no message")
                this@DownloadApkService.showNotification("Download failed")
                downloadEnded.countDown()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    Log.d(logTag, "Got the body for the file")
                    Toast.makeText(applicationContext, "Downloading...", Toast.LENGTH_SHORT).show()
                    downloadApkFileTask = DownloadApkFileTask()
                    // A null body is skipped in doInBackground, but onPostExecute still releases
                    // the latch.
                    downloadApkFileTask.execute(response.body())
                } else {
                    Log.d(logTag, "Connection failed ${response.errorBody()}")
                    this@DownloadApkService.showNotification("Download failed")
                    downloadEnded.countDown()
                }
            }
        })
    }

    /**
     * The inner catch handles read and write errors and reports the failure marker; the outer
     * catch handles IOExceptions from closing the streams in finally.
     */
    private fun saveBodyToFile(body: ResponseBody, fileName: String) {
        try {
            var input: InputStream? = null
            val apkFile = File(getExternalFilesDir(null), fileName)
            var output: FileOutputStream? = null

            try {
                input = body.byteStream()
                output = FileOutputStream(apkFile)
                val buffer = ByteArray(4 * 1024) // or some other buffer size
                // Can be -1 when the length is unknown; onProgressUpdate then skips the
                // percentage.
                val fileSize = body.contentLength()
                var read = 0
                var progress = 0

                Log.d(logTag, "File Size=$fileSize")
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                    progress += read
                    // Each chunk reports the running byte count against the total, e.g. 2048 of
                    // 8192 bytes.
                    downloadApkFileTask.reportProgress(Pair(progress, fileSize))
                    Log.d(logTag, "Progress: $progress/$fileSize >>>> " + progress.toFloat() / fileSize)
                }
                output.flush()
                Log.d(logTag, apkFile.parent)

                // Completion marker: total 100 passes the percent branch and triggers dismissal
                // and markUpgraded.
                downloadApkFileTask.reportProgress(Pair(100, 100L))
            } catch (e: IOException) {
                e.printStackTrace()
                // Failure marker: total -1 skips the percent branch, and first -1 shows "Download
                // failed".
                downloadApkFileTask.reportProgress(Pair(-1, -1L))

                Log.d(logTag, "Failed to save the file!")
            } finally {
                input?.close()
                output?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d(logTag, "Failed to save the file!")
        }
    }


    override fun onHandleIntent(intent: Intent?) {
        Log.d("TAG", "onHandleIntent started!")
        startDownload()
        // IntentService stops itself when this returns: the service stays until the download ends.
        downloadEnded.await()
    }

    private fun startDownload() {
        downloadApk()
    }


    /**
     * Inner class, so it holds the service to reach saveBodyToFile, the latch and the
     * notifications.
     */
    @SuppressLint("StaticFieldLeak")
    inner class DownloadApkFileTask : AsyncTask<ResponseBody, Pair<Int, Long>, String?>() {

        /**
         * Runs on the AsyncTask worker thread and always returns null.
         */
        override fun doInBackground(vararg urls: ResponseBody?): String? {
            if (urls[0] != null) {
                saveBodyToFile(urls[0]!!, "app.apk")
            }
            return null
        }

        /**
         * Exposes protected publishProgress to saveBodyToFile, which runs inside doInBackground;
         * updates arrive on the main thread.
         */
        fun reportProgress(progressDetails: Pair<Int, Long>) {
            publishProgress(progressDetails)
        }

        override fun onPostExecute(result: String?) {
            // Runs even after a failed save, letting onHandleIntent return and the service stop.
            downloadEnded.countDown()
        }

        @SuppressLint("SetTextI18n")
        override fun onProgressUpdate(vararg progress: Pair<Int, Long>) {

            Log.d("API123", "${progress[0].second}" + " ")

            if (progress[0].second > 0) {
                // Percentage of bytes written, e.g. 4096 of 8192 gives 50.
                val currentProgress: Int = ((progress[0].first.toDouble() / progress[0].second * 100).toInt())
                val title = getString(R.string.app_name)
                this@DownloadApkService.showNotification(
                    title,
                    null,
                    101,
                    currentProgress)
                if (progress[0].second == 100L) {
                    this@DownloadApkService.dismissNotification()
                    downloadControl.markUpgraded()
                }
            }
            // The completion marker dismisses the notification once more here.
            if (progress[0].first == 100)
                this@DownloadApkService.dismissNotification()
            if (progress[0].first == -1)
                this@DownloadApkService.showNotification("Download failed")
        }
    }
}
