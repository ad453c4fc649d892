/*
 * Shows one home-screen advert as a SimpleRecyclerView cell through data binding.
 * onCreateViewHolder wraps the inflated item_banner_home view in a BannerViewHolder that creates
 * its BannerHomeBinding once. onBindViewHolder then hands the cell's advert to the binding's
 * banner variable, and the layout's own expressions do the rendering.
 */
package gold.everest.android.ui.home.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.binding.BannerHomeBinding
import gold.everest.android.homepage.HomepageIndexBean

class BannerCell(item: HomepageIndexBean.CmsAdvert) :
    SimpleCell<HomepageIndexBean.CmsAdvert, SimpleViewHolder>(item) {

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int, context: Context, payload: Any?) {
        // The cast holds only because onCreateViewHolder always returns a BannerViewHolder.
        // Returning any other holder type there would make this line throw ClassCastException.
        val bannerViewHolder = holder as BannerViewHolder
        val itemBinding: BannerHomeBinding = bannerViewHolder.binding
        itemBinding.banner = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder =
        BannerViewHolder(cellView)

    override fun getLayoutRes() = R.layout.item_banner_home

    class BannerViewHolder(itemView: View) : SimpleViewHolder(itemView) {
        /**
         * The view is bound once per holder, so rebinding a recycled holder reuses this binding
         * instead of looking up views again.
         */
        var binding: BannerHomeBinding = BannerHomeBinding.bind(itemView)
            private set
    }
}
