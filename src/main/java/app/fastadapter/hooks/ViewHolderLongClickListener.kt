/*
 * Forwards a long click to a FastAdapter long-click hook, passing the holder's position, adapter
 * and item, all looked up at the moment of the click.
 */
package app.fastadapter.hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.R
import com.mikepenz.fastadapter.listeners.EventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook

public class ViewHolderLongClickListener(private val eventHook: EventHook<IItem<*>>, private val viewHolder: RecyclerView.ViewHolder) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val fastAdapter: FastAdapter<IItem<*>>? = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>>
        if (fastAdapter != null) {
            val position: Int = fastAdapter.getHolderAdapterPosition(viewHolder)
            if (position != RecyclerView.NO_POSITION) {
                val item: IItem<*>? = FastAdapter.getHolderAdapterItem<IItem<*>>(viewHolder)
                // The hook's return value decides whether the long click is consumed.
                if (item != null) return (eventHook as LongClickEventHook<IItem<*>>).onLongClick(view, position, fastAdapter, item)
            }
        }
        // If the adapter tag, the position or the item is missing, returning false leaves the long
        // click unconsumed.
        return false
    }
}
