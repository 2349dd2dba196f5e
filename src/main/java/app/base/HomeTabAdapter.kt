/*
 * Feeds a pager from a fixed list of fragments, where only the page on screen is resumed and the
 * others stop at started. The position indexes both fragments and titles, so titles needs an entry
 * for every fragment.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The home tabs: one page per fragment (titles may hold more entries than there are pages). */
class HomeTabAdapter(fm: FragmentManager, private val titles: Array<String>, private val fragments: MutableList<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = titles[position]
}
