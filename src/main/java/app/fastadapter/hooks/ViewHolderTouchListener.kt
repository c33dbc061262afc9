/*
 * Forwards each touch event on a view to a FastAdapter touch hook, passing the holder's current
 * position, adapter and item, which are read when the event arrives.
 */
package app.fastadapter.hooks

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.R
import com.mikepenz.fastadapter.listeners.EventHook
import com.mikepenz.fastadapter.listeners.TouchEventHook

public class ViewHolderTouchListener(private val eventHook: EventHook<IItem<*>>, private val viewHolder: RecyclerView.ViewHolder) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The adapter comes from a tag on the item view. If the tag is absent or holds something
        // else, the as? cast gives null and the event is not consumed.
        val fastAdapter: FastAdapter<IItem<*>>? = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>>
        if (fastAdapter != null) {
            val position: Int = fastAdapter.getHolderAdapterPosition(viewHolder)
            if (position != RecyclerView.NO_POSITION) {
                val item: IItem<*>? = FastAdapter.getHolderAdapterItem<IItem<*>>(viewHolder)
                if (item != null) return (eventHook as TouchEventHook<IItem<*>>).onTouch(view, event, position, fastAdapter, item)
            }
        }
        return false
    }
}
