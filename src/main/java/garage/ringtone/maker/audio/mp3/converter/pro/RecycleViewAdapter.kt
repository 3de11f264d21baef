/*
 * Binds a list of Category names into category_item rows. The row whose name matches
 * Singleton.currentCategory gets the active colours, and a hat icon shows only for "Christmas".
 * Row taps go to the caller through onItemClick with the row's position, and nothing happens if
 * the callback is unset.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class RecycleViewAdapter(val list: ArrayList<Category>, var current: String) :
    RecyclerView.Adapter<RecycleViewAdapter.MyView>() {
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * MyView looks up the row's views once, so each bind avoids repeated findViewById calls.
     */
    class MyView(view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView = view.findViewById(R.id.name)
        var parent: ConstraintLayout = view.findViewById(R.id.parent)
        var imageHat: ImageView = view.findViewById(R.id.imageHat)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        return MyView(
            LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        val data = list[position]
        holder.name.text = data.name
        if (data.name == "Christmas") {
            holder.imageHat.visibility = View.VISIBLE
        } else {
            // A recycled row may have shown the hat before, so both branches must set visibility.
            // INVISIBLE keeps the icon's space so names stay aligned.
            holder.imageHat.visibility = View.INVISIBLE
        }
        // This match is checked only at bind time. After changing Singleton.currentCategory, the
        // caller must notify the adapter, or the rows keep their old highlight.
        if (Singleton.currentCategory == data.name) {
            holder.name.setTextColor(Color.parseColor("#000000"))
            holder.name.setBackgroundResource(R.drawable.bg_category_active)
        } else {
            holder.name.setTextColor(Color.parseColor("#FFFFFF"))
            holder.name.setBackgroundResource(R.drawable.bg_category_inactive)
        }

        holder.parent.setOnClickListener {
            onItemClick?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
