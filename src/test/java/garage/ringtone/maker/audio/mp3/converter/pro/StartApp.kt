/*
 * The loop in start() builds each activity from the intent its predecessor started, and stops when
 * an activity starts nothing. print() walks the view tree depth first from the window's decor
 * view, indenting by depth and skipping views that are not shown.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Not part of the suite: build/start.sh runs it to start the app from its launcher, walk the
 * onboarding with Continue as a new user would, and print each screen's shown texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        fun walk(view: View, depth: Int) {
            // A hidden parent makes its children not shown too, so returning here also skips the
            // whole subtree.
            if (!view.isShown) return
            // Views with no positive id print with an empty name.
            val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""
            if (view is TextView && view.text.isNotEmpty()) println("  ".repeat(depth) + "$name: ${view.text}")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.window.decorView, 0)
    }

    @Test
    fun start() {
        // The host's player decodes nothing: tell it what the device would find in any file.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        var next: Intent? = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        while (next != null) {
            // The intent is passed to buildActivity so each activity sees the extras the app sent
            // it.
            val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            if (activity is OnboardingActivity) {
                val pager = activity.findViewById<ViewPager>(R.id.viewPagerMain)
                // Continue is clicked once on each of the four pages, and the click on page 3
                // leaves onboarding.
                for (page in 0..3) {
                    waitFor { pager.currentItem == page }
                    print(activity)
                    // Three genres are picked before the last Continue, the count at which
                    // OnboardingTest shows Continue turning bright.
                    if (page == 3) activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).let { genres ->
                        for (i in 0..2) genres.row(i).findViewById<View>(R.id.text_genre_name).performClick()
                    }
                    activity.findViewById<View>(R.id.buttonContinue).performClick()
                }
            } else {
                // The home screen is printed only once its loading view is gone, so its loaded
                // texts are shown.
                if (activity is HomeActivity) waitFor { activity.findViewById<View>(R.id.loading).visibility == View.GONE }
                print(activity)
            }
            // A null here means nothing was started, which ends the loop.
            next = shadowOf(activity).nextStartedActivity
        }
    }
}
