/*
 * Supplies pager pages from two parallel lists, one of fragments and one of titles, that share the
 * same positions. getItem gives each fragment its title as the "arg_title" argument. After
 * removeTab, getItemPosition reports POSITION_NONE for fragments no longer in the list, so the
 * pager drops them.
 */
package gold.everest.android.ui.kyc.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gold.everest.android.components.view_pager.WrapContentPagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager) : WrapContentPagerAdapter(fragmentManager, 1) {

  private val fragments: ArrayList<Fragment> = ArrayList()
  private val titles: ArrayList<String> = ArrayList()

  /**
   * Both lists must grow together, because each position indexes both of them.
   */
  fun addTab(fragment: Fragment, title: String) {
    fragments.add(fragment)
    titles.add(title)
  }

  fun removeTab(position: Int) {
    fragments.removeAt(position)
    titles.removeAt(position)
    notifyDataSetChanged()
  }

  /**
   * Each call replaces any arguments the fragment already had with a new bundle.
   */
  override fun getItem(position: Int): Fragment {
    val bundle = Bundle()
    val title = titles[position]
    bundle.putString("arg_title", title)
    val fragment = fragments[position]
    fragment.arguments = bundle
    return fragment
  }

  override fun getCount() = fragments.size

  override fun getPageTitle(position: Int) = titles[position]

  /**
   * A fragment that is still present returns its current index, so the pages after a removed tab
   * move down by one.
   */
  override fun getItemPosition(obj: Any): Int {
    val index = fragments.indexOf(obj)
    return if (index == -1) {
      POSITION_NONE
    } else index
  }
}
