/*
 * Destination contract: reports whether permission is needed and runs a writer block on an opened
 * stream.
 */
package app.pdf

import java.io.OutputStream

interface PdfStorage {
    suspend fun needsStoragePermission(): Boolean
    suspend fun writeToFile(
        defaultFileName: String,
        code: Int,
        block: suspend (OutputStream) -> Unit,
    ): PdfResult
}
