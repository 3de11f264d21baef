/*
 * Walks OnboardingActivity's pager from start to finish. It has four pages, and Continue moves one
 * page at a time. On the last page Continue stays at 0.6 alpha until three genres are active. The
 * final Continue opens HomeActivity, finishes the activity and stores "onboarding" as false. Media
 * info for two raw sounds is registered before setup so the shadow player can prepare them.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fourPagesContinueStepsThroughThemAndIsDimmedOnTheLastUntilThreeGenres() {
        // The host's player decodes nothing: tell it what the device would find in the raw tones.
        for (id in listOf(R.raw.trendy_hip_hop, R.raw.interface_selection)) {
            val source = DataSource.toDataSource("android.resource://${app.packageName}/$id")
            // The arguments are a duration of 100 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(100, 0))
        }
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPagerMain)
        val next = activity.findViewById<View>(R.id.buttonContinue)
        assertEquals(4, pager.adapter!!.count)
        assertEquals(5, activity.findViewById<ViewPager>(R.id.viewPagerFrame1).adapter!!.count)
        for (page in 1..3) {
            next.performClick()
            // Page changes do not land at once; waitFor runs the main looper until the pager
            // reports the page.
            waitFor { pager.currentItem == page }
        }
        assertEquals(0.6f, next.alpha)

        val genres = activity.findViewById<RecyclerView>(R.id.recycler)
        val alphas = mutableListOf<Float>()
        for (position in listOf(0, 1, 2, 2, 2)) {
            genres.row(position).findViewById<View>(R.id.text_genre_name).performClick()
            alphas.add(next.alpha)
        }
        // Two active: dimmed; three: bright; back to two: dimmed; three again: bright.
        assertEquals(listOf(0.6f, 0.6f, 1.0f, 0.6f, 1.0f), alphas)
        // Leaving the last page and coming back without animation keeps Continue bright, since
        // three genres are still active.
        pager.setCurrentItem(2, false)
        pager.setCurrentItem(3, false)
        assertEquals(1.0f, next.alpha)

        next.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // The default here is true, so false can only come from a stored write.
        assertEquals(false, app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("onboarding", true))
    }
}
