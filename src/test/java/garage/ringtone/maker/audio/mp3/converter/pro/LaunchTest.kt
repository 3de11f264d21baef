/*
 * Checks where the splash screen sends the user and how the application counts launches in the
 * "myPrefs" store. launch() builds SplashActivity, requires it to finish, and returns the class
 * name of the activity it started.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    private fun launch(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun firstRunOpensOnboardingAndLaterRunsOpenHome() {
        assertEquals(OnboardingActivity::class.java.name, launch())
        // Storing false marks onboarding as done, so the same launch() then yields HomeActivity.
        prefs.edit().putBoolean("onboarding", false).commit()
        assertEquals(HomeActivity::class.java.name, launch())
    }

    @Test
    fun launchesAreCountedUpToThreeTowardTheRateUsPrompt() {
        // Robolectric has created the application once already.
        val counts = mutableListOf(prefs.getInt("RateUsInt", 0))
        repeat(3) {
            (app as MyApplication).onCreate()
            counts.add(prefs.getInt("RateUsInt", 0))
        }
        // The leading 1 comes from Robolectric's own onCreate. The count stops at 3, so the third
        // manual call leaves it at 3.
        assertEquals(listOf(1, 2, 3, 3), counts)
    }
}
