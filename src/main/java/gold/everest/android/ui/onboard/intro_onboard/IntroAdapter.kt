/*
 * Binds the intro cards for the card stack: each IntroData becomes one inflated item_intro_onboard
 * view showing its image and info text. The title field is never shown. The item count is the list
 * size, and each item is read by its position when it is bound.
 */
package gold.everest.android.ui.onboard.intro_onboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gold.everest.android.R

class IntroAdapter(private val context: Context, private val dataList: ArrayList<IntroData>) : RecyclerView.Adapter<IntroAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.apply {
            imageView.setImageResource(data.resourceImage)
            infoText.text = data.info
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_intro_onboard, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Looks up the two views once per holder, so binding only has to set their values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imv_show)
        val infoText: TextView = itemView.findViewById(R.id.tv_info)
    }
}
