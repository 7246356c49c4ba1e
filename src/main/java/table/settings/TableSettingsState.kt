/*
 * Keeps a table's current column order and visibility. It starts from the subclass defaults and
 * reconciles them with a Storage. mergeWithStorage runs before display so that the stored order
 * wins, and save writes the current list back.
 */
package table.settings

abstract class TableSettingsState(private val storage: Storage) {

    abstract val defaults: List<Pair<TableColumn, Boolean>>

    private var cachedItems: List<Pair<TableColumn, Boolean>>? = null
    private var cachedIndexMap: Map<TableColumn, Int>? = null

    fun getItems() : List<Pair<TableColumn, Boolean>> {

        // Until setItems runs, the defaults are used.
        if (cachedItems == null) cachedItems = defaults

        val items = cachedItems!!

        cachedIndexMap = items.mapIndexed { i, pair -> pair.first to i }.toMap()

        return items
    }

    /**
     * Example: defaults [A,B,C] and stored [C,X,A] give [C,A,B]. B is appended as a new column and
     * X is dropped as unknown. Stored visibility flags are kept.
     */
    fun mergeWithStorage() {

        var items = defaults

        // Load from storage
        val storedItems = storage.load()?.toMutableList()

        // With nothing stored, the defaults are used unchanged.
        if (storedItems != null) {

            // Get distinct columns
            val itemsFields = items.map { it.first }.toSet()
            val storedFields = storedItems.map { it.first }.toSet()

            // Add columns that was created
            storedItems.addAll(items.filter { it.first !in storedFields })

            // Keep only known columns without changing order
            items = storedItems.filter { it.first in itemsFields }
        }

        setItems(items)
    }

    /**
     * Called with no argument, it stores the current items again.
     */
    fun save(newValue: List<Pair<TableColumn, Boolean>> = getItems()) {

        setItems(newValue)

        storage.save(getItems())
    }

    fun setItems(newValue: List<Pair<TableColumn, Boolean>>) {

        cachedItems = newValue

        cachedIndexMap = newValue.mapIndexed { i, pair -> pair.first to i }.toMap()
    }

    interface Storage {

        fun save(items: List<Pair<TableColumn, Boolean>>)

        fun load(): List<Pair<TableColumn, Boolean>>?
    }

}
