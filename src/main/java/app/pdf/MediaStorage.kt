/*
 * Gives exported PDFs a place in the shared Downloads folder and decides whether storage
 * permission must be asked for first. On Android 13 and later it inserts a Downloads entry through
 * MediaStore. On older versions it builds a file under the public Downloads directory and exposes
 * it through FileProvider. In both cases the URI is opened for writing, the caller's block streams
 * into it, and any error becomes a Failure.
 */
package app.pdf

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.main.AppActivity
import com.dordenex.core.common.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class MediaStorage(
    private val activity: AppActivity,
    private val logger: Logger,
) : PdfStorage {

    /**
     * True on API 23 to 28, and on 29 or later only when the activity cannot create a document.
     */
    override suspend fun needsStoragePermission(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !activity.canCreateDocument())
    }

    override suspend fun writeToFile(
        defaultFileName: String,
        code: Int,
        block: suspend (OutputStream) -> Unit,
    ): PdfResult {
        // Relative path reported in Success, for example Download/report.pdf, not an absolute file
        // path.
        val path = Environment.DIRECTORY_DOWNLOADS + "/" + defaultFileName
        return try {
            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.TITLE, defaultFileName)
                    put(MediaStore.MediaColumns.DISPLAY_NAME, defaultFileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                }
                activity.contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            } else {
                val file = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ), defaultFileName
                )
                FileProvider.getUriForFile(
                    activity.applicationContext,
                    "com.dordenex.application_melbetaffiliates.provider",
                    file
                )
            }

            // A null URI ends the export as Failure before anything is written.
            uri ?: return PdfResult.Failure(Exception())
            // The descriptor and the stream are both closed after block returns or throws.
            activity.contentResolver.openFileDescriptor(uri, "w")?.use {
                FileOutputStream(it.fileDescriptor).use { fos -> block(fos) }
            }

            PdfResult.Success(uri, path)
        } catch (t: Throwable) {
            // Any throwable, including one raised inside block, is logged and returned as Failure
            // rather than propagated.
            logger.log(t)
            PdfResult.Failure(t)
        }
    }
}
