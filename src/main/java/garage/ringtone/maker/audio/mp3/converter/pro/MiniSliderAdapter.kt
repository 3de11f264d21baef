/*
 * Supplies a ViewPager with slides that each show one short review, one page per index of four
 * parallel arrays. A position reads the same slot from every array, so the arrays must stay the
 * same length; the page count comes from the title array alone. Each page is built on demand by
 * inflating a review layout, filling its four text views and adding it to the container. The page
 * view itself is the key object, which isViewFromObject compares by identity and destroyItem
 * removes.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

class MiniSliderAdapter(private val context: Context) : PagerAdapter() {

    private var inflater: LayoutInflater? = null

    /**
     * Entry i in this array and in the three arrays below describes the same review; adding a
     * title without the matching entries would make instantiateItem index past the end of the
     * shorter arrays.
     */
    private val title = arrayOf(
        "Wow!",
        "I’m in love :3",
        "Cool",
        "Anuel\uD83D\uDC96\uD83D\uDC96",
        "My good app"
    )

    private val descriptionReview = arrayOf(
        "So I saw this app on the App Store and there are SO MANY RINGTONES TO CHOOSE \uD83D\uDE01 And it is the best app ever. Thank you \uD83D\uDE0A.",
        "This app is so cool. I made a custom ringtone unlike anything else. It’s the bomb!",
        "All my friends are using it! It lets us set some cool new ringtones all the time!",
        "I love it \uD83E\uDD70\nI save the coolest ringtones to use when my mood changes. Or the weather outside! 10 out of 10!",
        "Makes it easy to make a cool ringtone from any video. Stayin’ trendy with this app!"
    )

    private val nameReview = arrayOf(
        "by Alex Reed",
        "by Tomsy",
        "by Sam Porter",
        "by NOVAKID",
        "by K1T77"
    )

    private val dateReview = arrayOf(
        "Nov 14, 2023",
        "Nov 11, 2023",
        "Oct 18, 2023",
        "Oct 5, 2023",
        "Sep 19, 2023"
    )

    override fun getCount(): Int {
        return title.size
    }

    /**
     * The key returned by instantiateItem is the page view itself, so a reference comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent and is attached below through addView instead.
        val view = inflater!!.inflate(R.layout.mini_slide_review, null)

        val textTitleReviewLayout: TextView = view.findViewById(R.id.textTitleReview)
        val textDescriptionReviewLayout: TextView = view.findViewById(R.id.textDescriptionReview)
        val textNameReviewLayout: TextView = view.findViewById(R.id.textNameReview)
        val textDateReviewLayout: TextView = view.findViewById(R.id.textDateReview)

        textTitleReviewLayout.text = title[position]
        textDescriptionReviewLayout.text = descriptionReview[position]
        textNameReviewLayout.text = nameReview[position]
        textDateReviewLayout.text = dateReview[position]

        // The pager can only lay out and show the page once it is a child of the container;
        // destroyItem later removes this same view.
        container.addView(view, 0)
        return view
    }
}
