/*
 * Forwards a view click to a FastAdapter click hook, passing the holder's position, adapter and
 * item, all looked up at the moment of the click.
 */
package app.fastadapter.hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.R
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.EventHook

public class ViewHolderClickListener(private val eventHook: EventHook<IItem<*>>, private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        val fastAdapter: FastAdapter<IItem<*>>? = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>>
        if (fastAdapter != null) {
            val position: Int = fastAdapter.getHolderAdapterPosition(viewHolder)
            // NO_POSITION means the holder has no valid adapter position, so the click is ignored.
            if (position != RecyclerView.NO_POSITION) {
                val item: IItem<*>? = FastAdapter.getHolderAdapterItem<IItem<*>>(viewHolder)
                // The hook must be a ClickEventHook, or this cast throws ClassCastException.
                if (item != null) (eventHook as ClickEventHook<IItem<*>>).onClick(view, position, fastAdapter, item)
            }
        }
    }
}
