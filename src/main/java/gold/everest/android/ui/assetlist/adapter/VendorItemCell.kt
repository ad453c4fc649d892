/*
 * Recycler-view cell for one asset document. It binds the document, shows the first attached
 * file's name as a link label, and loads that file's central download URI through Glide as a
 * cropped preview. Taps on the label or the image pass the first file's IPFS download URI to the
 * callback. Only the first entry of data is used.
 */
package gold.everest.android.ui.assetlist.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import com.bumptech.glide.Glide
import gold.everest.android.R
import gold.everest.android.asset.AssetDocument
import gold.everest.android.binding.ItemVendorBinding

class VendorItemCell(item: AssetDocument, val clickEvent: (String) -> Unit) : SimpleCell<AssetDocument, SimpleViewHolder>(item) {

    override fun getLayoutRes(): Int = R.layout.item_vendor

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder {
        return VendorItemViewHolder(cellView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int, context: Context, payload: Any?) {
        val vh = holder as VendorItemViewHolder
        vh.itemBinding.vendor = item

        var link: String? = null
        // Reset before the lookup because holders are reused; without it, a document with no files
        // would keep the previous row's label.
        vh.itemBinding.tvLink.text = ""
        item?.data?.let {
            if (it.isNotEmpty()) {
                // Falls back to the file id when fileName is null; if both are null the label
                // stays empty.
                val fileName = when {
                    it.first().fileName == null -> it.first().id
                    else -> it.first().fileName
                }
                vh.itemBinding.tvLink.text = fileName ?: ""
                link = it[0].centralDownloadUri
            }
        }
        // Without a link, no image load is started and any earlier image is cleared.
        if (!link.isNullOrEmpty()) {
                Glide.with(context)
                        .load(link)
                        .apply(RequestOptions()
                                .centerCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(vh.itemBinding.mImage)
        } else {
            Glide.with(context).clear(vh.itemBinding.mImage)
        }

        // The URI is looked up at click time. Nothing happens when data is null or empty or when
        // the first file has no IPFS URI.
        vh.itemBinding.tvLink.setOnClickListener {
            item.data?.let {
                it.firstOrNull()?.ipfsDownloadUri?.let {
                    clickEvent(it)
                }
            }
        }
        vh.itemBinding.mImage.setOnClickListener {
            item.data?.let {
                it.firstOrNull()?.ipfsDownloadUri?.let {
                    clickEvent(it)
                }
            }
        }

        vh.itemBinding.executePendingBindings()
    }

    class VendorItemViewHolder(itemView: View) : SimpleViewHolder(itemView) {
        val itemBinding: ItemVendorBinding = ItemVendorBinding.inflate(itemView)
    }
}
