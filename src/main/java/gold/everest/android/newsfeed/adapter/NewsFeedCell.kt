package gold.everest.android.newsfeed.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.h_2
import com.jaychang.srv.k_2
import gold.everest.android.R
import gold.everest.android.binding.NewsfeedItemBinding
import gold.everest.android.market.bean.NoticeBean

class NewsFeedCell(item: NoticeBean.NoticeInfo) :
    h_2<NoticeBean.NoticeInfo, k_2>(item) {

    class NewsFeedHolder(itemView: View) : k_2(itemView) {
        val binding: NewsfeedItemBinding = NewsfeedItemBinding.bindDefault(itemView)
    }

    override fun c() = R.layout.item_newsfeed

    override fun a(holder: k_2, position: Int, context: Context, payload: Any?) {
        // The cast holds only because the factory method below always returns a NewsFeedHolder;
        // any other holder type throws ClassCastException.
        val binding = (holder as NewsFeedHolder).binding
        binding.model = a()
    }

    override fun a(parent: ViewGroup, cellView: View): k_2 =
        NewsFeedHolder(cellView)

}
