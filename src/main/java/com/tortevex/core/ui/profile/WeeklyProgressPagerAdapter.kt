/*
 * Feeds weekly progress pages to a ViewPager and reuses detached page views from a queue. Each
 * page view holds its data item as its tag, which the click handler and getItemPosition read back.
 */
package com.tortevex.core.ui.profile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayDeque
import java.util.Queue

class WeeklyProgressPagerAdapter(val context: Context) : PagerAdapter() {

    var onItemClickListener: ((item: WeeklyProgressAdapter) -> Unit)? = null

    var data: List<WeeklyProgressAdapter> = emptyList()

    private val holders: Queue<WeeklyProgressView> = ArrayDeque()

    /**
     * Fraction of the pager width that each page takes; for example, 0.5 shows two pages at once.
     */
    var pageWidth: Float = 1f

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Only new views get a click listener; recycled views keep theirs and read whatever tag is
        // current.
        val view = if (holders.isEmpty()) {
            val newView = WeeklyProgressView(context)
            newView.setOnClickListener {
                val item = (it as WeeklyProgressView).tag as WeeklyProgressAdapter
                onItemClickListener?.invoke(item)
            }
            newView
        } else holders.poll()

        view.setAdapter(data[position])
        view.tag = data[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        view as WeeklyProgressView
        container.removeView(view)
        holders.offer(view)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int = data.size

    /**
     * A page whose item is no longer in data returns POSITION_NONE, so the pager removes it after
     * notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any): Int {
        val adapter = (obj as WeeklyProgressView).tag as WeeklyProgressAdapter
        return data.indexOf(adapter).let {
            if (it < 0) POSITION_NONE else it
        }
    }

    override fun getPageWidth(position: Int): Float {
        return pageWidth
    }
}
