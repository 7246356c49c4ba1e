/*
 * Renders ExportSection data into an A4 PDF with page-number footers and passes the bytes to a
 * PdfStorage. export returns Empty when no section has item lists. It then requests storage
 * permission if the storage needs it, and lets the storage open an output stream that an iText
 * Document writes into on the IO dispatcher. Each section becomes a paragraph holding a two-column
 * name/value table under dark header rows.
 */
package app.pdf

import android.Manifest
import android.os.Build
import android.util.Log
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.GrayColor
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter
import com.dordenex.app.net.entities.ItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permission.request.PermissionRequester

class PdfFileExporter(
    private val permissionResolver: PermissionRequester,
    private val pdfFileResolver: PdfStorage,
    private val rationale: String,
) {
    private val permissions = listOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * The font is loaded once per exporter from the bundled asset with Identity-H encoding and
     * embedded, and both the body and header fonts share it.
     */
    private var baseFont = BaseFont.createFont("/assets/fonts/rubik.ttf", BaseFont.IDENTITY_H, true)
    private val font = Font(baseFont, 16f, Font.NORMAL)
    private val headerFont = Font(baseFont, 18f, Font.BOLD, BaseColor.WHITE)

    companion object

    /**
     * Draws "Page N" right-aligned 10pt in from the right page edge and 10pt below the bottom
     * margin line on each finished page.
     */
    private class PageNumberFooter() : PdfPageEventHelper() {
        override fun onEndPage(writer: PdfWriter, document: Document) {
            val cb = writer.directContent
            val phrase = Phrase("Page ${document.pageNumber}")
            ColumnText.showTextAligned(
                cb,
                Element.ALIGN_RIGHT,
                phrase,
                document.pageSize.width - 10,
                document.bottom() - 10,
                0f
            )
        }
    }

    suspend fun export(
        defaultFileName: String,
        title: String,
        code: Int,
        sectionsTables: Array<ExportSection>,
    ): PdfResult {
        // An empty array also gives true and returns Empty. A section whose items hold only empty
        // lists counts as non-empty and still produces a header row.
        val allItemsEmpty = sectionsTables.all { it.items.isEmpty() }
        if (allItemsEmpty) return PdfResult.Empty

        if (pdfFileResolver.needsStoragePermission()) {
            val res = permissionResolver.requestWithRationale(permissions, rationale, 102)
            Log.d("PdfFileExporter", "export ${res.permissionsDenied}")
            // Denied permissions stop the export only below API 33. On 33 and later the write is
            // attempted anyway.
            if (res.permissionsDenied.isNotEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return PdfResult.Unsupported
            }
        }

        return pdfFileResolver.writeToFile(defaultFileName, code) { out ->
            withContext(Dispatchers.IO) {
                val document =
                    Document(PageSize.A4).apply {
                        // The writer is attached to the document before open() so it receives
                        // content from the first page on.
                        PdfWriter.getInstance(this, out).apply {
                            setPageEvent(PageNumberFooter())
                        }
                        open()
                    }

                document.setMetadata(title)
                sectionsTables.forEach { document.addSection(it) }
                // close() finishes the last page, firing its footer, and completes the PDF before
                // the storage closes the stream.
                document.close()
            }
        }
    }

    private fun Document.setMetadata(title: String) {
        addTitle(title)
        addSubject(title)
        addAuthor("Acme")
    }

    private fun Document.addSection(sectionCollection: ExportSection) {
        // Each section is wrapped in a paragraph using the 16pt body font and appended to the
        // document.
        Paragraph().apply {
            font = this@PdfFileExporter.font
            addPdfTable(sectionCollection)
        }.also { add(it) }
    }

    private fun Paragraph.addPdfTable(
        sectionCollection: ExportSection,
    ) {
        // Sections with no item lists add nothing, not even their title.
        if (sectionCollection.items.isNotEmpty()) {
            val pdfTable =
                PdfPTable(2).apply {
                    widthPercentage = 100f
                    val cell = defaultCell
                    cell.isUseAscender = true
                    // Each inner list gets its own header row repeating the section title, so a
                    // section with three lists shows the title three times.
                    for (sec: List<ItemEntity> in sectionCollection.items) {
                        val header = sectionCollection.title
                        Phrase(header, headerFont).run {
                            // The header cell spans both columns and is 32pt high, with white bold
                            // text on dark gray.
                            val cell = PdfPCell(Phrase(this)).apply {
                                this.horizontalAlignment = Element.ALIGN_CENTER
                                this.verticalAlignment = Element.ALIGN_MIDDLE
                                this.backgroundColor = GrayColor(0.2f)
                                this.fixedHeight = 32f
                                this.colspan = 2
                            }
                            addCell(cell)
                        }
                        sec.forEachIndexed { index, info ->
                            val color = if (index % 2 == 0) GrayColor(0.8f) else GrayColor(1f)
                            Phrase(info.name, font).run {
                                val cell = PdfPCell(this)
                                cell.backgroundColor = color
                                cell.horizontalAlignment = Element.ALIGN_LEFT
                                // The border between name and value is removed on both cells so
                                // each pair reads as one row.
                                cell.borderWidthRight = 0f
                                addCell(cell)
                            }
                            Phrase(info.value, font).run {
                                val cell = PdfPCell(this)
                                cell.backgroundColor = color
                                cell.horizontalAlignment = Element.ALIGN_RIGHT
                                cell.borderWidthLeft = 0f
                                addCell(cell)
                            }
                        }
                    }
                }
            this.add(pdfTable)
        }
    }
}
