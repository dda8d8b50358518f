/*
 * Supplies three FileChildFragment pages to a ViewPager2, each given its page index and a shared
 * type through its arguments. setDataPage must run before the pager counts items and before
 * notifyData, which asks every page to reload its list.
 */
package cn.galvofen.recorder.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.galvofen.recorder.fragment.FileChildFragment

class FileListPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = SparseArray<Fragment>()

    /**
     * The count comes from the stored fragments, so it is zero until setDataPage fills them.
     */
    override fun getItemCount(): Int = fragments.size()

    override fun createFragment(position: Int): Fragment {
        // The non-null assertion throws if no fragment is stored at this position.
        return fragments[position]!!
    }

    /**
     * Each call builds three new fragment instances under keys 0 to 2, replacing any earlier ones.
     */
    fun setDataPage(type: Int) {
        for (i in 0 until 3) {
            fragments.put(i, FileChildFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", i)
                    putInt("type", type)
                }
            })
        }
        notifyItemRangeChanged(0, fragments.size())
    }

    /**
     * This must follow setDataPage, because a missing entry makes the cast below fail.
     */
    fun notifyData() {
        for (i in 0 until 3) {
            (fragments[i] as FileChildFragment).loadList()
        }
    }
}
