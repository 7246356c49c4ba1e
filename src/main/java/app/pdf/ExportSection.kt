/*
 * One titled section of item lists, each rendered as its own PDF table block.
 */
package app.pdf

import com.dordenex.app.net.entities.ItemEntity

class ExportSection {
    var items: List<List<ItemEntity>> = ArrayList()
    var title: String = ""
}
