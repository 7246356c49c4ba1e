/*
 * A RecyclerView adapter that shows a menu of title rows and clickable button rows, and keeps at
 * most one button highlighted. getItemViewType maps TITLE to 1 and BUTTON to 2. Those codes pick
 * the layout in onCreateViewHolder and the branch in onBindViewHolder. Binding a button records
 * which view now shows its token in navigateViews. select() and the click listeners use that list
 * and the shared selectedView and selectedToken to move the highlight and to call
 * menuNavigator.navigateTo.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.NavigationToken
import com.dordenex.app.common.adapter.TYPE
import com.dordenex.app.view.main.MenuNavigator
import com.dordenex.application_melbetaffiliates.R

class MenuAdapter(private var menuNavigator: MenuNavigator) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; adapter positions index straight into this list.
     */
    private var items = ArrayList<MenuSection>()
    private var selectedPosition: Int = 1
    private var selectedView: View? = null
    /**
     * Token most recently navigated to, by a click or by select(). It can name an item that no
     * bound view shows.
     */
    private var selectedToken: NavigationToken? = null
    private var navigateViews = ArrayList<NavigateView>()

    /**
     * Appends one row. The defaults make a TITLE with no token. A BUTTON row needs a non-null
     * token, because binding and clicking dereference it with !!.
     */
    fun addItem(
        type: TYPE = TYPE.TITLE,
        idString: Int = 0,
        idImg: Int = 0,
        navigationToken: NavigationToken? = null,
        isSelectable: Boolean = true
    ): MenuSection {

        items.add(MenuSection(type, idString, idImg, navigationToken, isSelectable))
        return MenuSection(type, idString, idImg, navigationToken, isSelectable)
    }

    /**
     * With flag true, sets isSelected and tints the icon and title with colorAccent; with false,
     * restores white. A null view is ignored.
     */
    private fun updateSelection(view: View?, flag: Boolean) {
        var color = R.color.white
        if (flag) {
            color = R.color.colorAccent
        }

        if (view != null) {
            view.isSelected = flag
            view.findViewById<ImageView>(R.id.imageView).setColorFilter(
                ContextCompat.getColor(
                    view.context,
                    color
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
            view.findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(view.context, color))
        }
    }

    fun select(tag: NavigationToken) {
        // Returning early avoids navigating again to the screen already chosen.
        if (tag == selectedToken) {
            return
        }
        // The old highlight is cleared before the search. If no bound view shows the tag, nothing
        // ends up highlighted, no navigation happens and selectedToken stays as it was.
        updateSelection(selectedView, false)
        // Each token has at most one entry, the view that shows it now
        navigateViews.forEach { nv ->
            if (nv.tagNav == tag) {
                selectedToken = nv.tagNav
                menuNavigator.navigateTo(nv.tagNav)
                selectedView = nv.v
                updateSelection(selectedView, true)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Codes 1 and 2 must match the checks in onCreateViewHolder and onBindViewHolder.
        return when (items[position].type) {
            TYPE.TITLE -> {
                1
            }
            TYPE.BUTTON -> {
                2
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (holder.itemViewType) {
            1 -> (holder as TitleViewHolder).titleView.text =
                context.resources.getText(items[position].idString)

            2 -> (holder as ButtonViewHolder).run {
                // Each bind replaces the entries of this view and of its token, so select() finds
                // only the view that shows the token now. The token must be non-null for BUTTON items.
                val navigateView = NavigateView(items[position].navigationToken!!, itemView)
                navigateViews.removeAll { it.v == itemView || it.tagNav == navigateView.tagNav }
                navigateViews.add(navigateView)
                // A reused view shows the highlight of the item it now holds.
                if (itemView == selectedView) updateSelection(itemView, false)
                // Only selectable items take the highlight back when their token is still the
                // selected one.
                if (navigateView.tagNav == selectedToken && items[position].isSelectable) {
                    selectedView = itemView
                    updateSelection(itemView, true)
                }
                titleView.text = context.resources.getText(items[position].idString)
                iconView.setImageResource(items[position].idImg)
                // Every click navigates and clears the old highlight; only selectable rows become
                // the new highlighted view.
                holder.itemView.setOnClickListener {
                    val navToken = items[position].navigationToken!!
                    selectedToken = navToken
                    menuNavigator.navigateTo(navToken)
                    updateSelection(selectedView, false)
                    if (items[position].isSelectable) {
                        selectedPosition = position
                        selectedView = it
                        updateSelection(selectedView, true)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_menu_not_selectable, parent, false)
            TitleViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_menu_selectable, parent, false)
            ButtonViewHolder(view)
        }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
    }

    inner class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val iconView: ImageView = itemView.findViewById(R.id.imageView)
    }
}
