/*
 * Serves four fixed pages to a ViewPager, inflating each when asked and removing it on destroy;
 * the page's view is itself the key object. Page 0 gets its inner pager's MiniSliderAdapter, and
 * the last page a three-column grid whose ListGenresAdapter receives onGenresChosen.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import garage.ringtone.maker.audio.mp3.converter.pro.databinding.SlideLayout1Binding

/**
 * The four onboarding pages. The first holds the review carousel, the last the genre list, whose
 * adapter reports through onGenresChosen whether three or more genres are active.
 */
class SliderAdapter(
    private val context: Context,
    private val onGenresChosen: (Boolean) -> Unit
) : PagerAdapter() {

    private val layouts = intArrayOf(
        R.layout.slide_layout_1,
        R.layout.slide_layout_2,
        R.layout.slide_layout_3,
        R.layout.slide_layout_4
    )

    override fun getCount(): Int = layouts.size

    /**
     * The key object is the view that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view = when (position) {
            0 -> SlideLayout1Binding.inflate(inflater, container, false).also {
                it.viewPagerFrame1.adapter = MiniSliderAdapter(context)
            }.root
            else -> inflater.inflate(layouts[position], container, false)
        }
        // The genre grid goes on whichever page is last, counted from layouts.
        if (position == layouts.size - 1) {
            view.findViewById<RecyclerView>(R.id.recycler).apply {
                layoutManager = GridLayoutManager(context, 3)
                adapter = ListGenresAdapter(context, onGenresChosen)
            }
        }
        // The page is added to the container here before its view is returned as the key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
