/*
 * Adapts one NoticeBean.NoticeInfo to a row in a SimpleRecyclerView using the item_newsfeed
 * layout. onCreateViewHolder wraps the inflated view in NewsFeedHolder, which creates the binding
 * once, and onBindViewHolder assigns the item as the binding's model.
 */
package gold.everest.android.newsfeed.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.binding.NewsfeedItemBinding
import gold.everest.android.market.bean.NoticeBean

class NewsFeedCell(item: NoticeBean.NoticeInfo) :
    SimpleCell<NoticeBean.NoticeInfo, SimpleViewHolder>(item) {

    class NewsFeedHolder(itemView: View) : SimpleViewHolder(itemView) {
        val binding: NewsfeedItemBinding = NewsfeedItemBinding.bindDefault(itemView)
    }

    override fun getLayoutRes() = R.layout.item_newsfeed

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int, context: Context, payload: Any?) {
        // The cast holds because onCreateViewHolder only ever builds NewsFeedHolder.
        val binding = (holder as NewsFeedHolder).binding
        binding.model = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder =
        NewsFeedHolder(cellView)

}
