/*
 * Outcomes of an export: written file, nothing to export, error, or permission denied.
 */
package app.pdf

import android.net.Uri

sealed class PdfResult {
    class Success(val uri: Uri?, val path: String) : PdfResult()
    object Empty : PdfResult()
    class Failure(val reason: Throwable? = null) : PdfResult()
    object Unsupported : PdfResult()
}
