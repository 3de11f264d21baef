/*
 * Sets up app-wide state when the process starts. It stores the Application for static access and
 * forces light mode in both AppCompat and the system UI mode manager. It also advances a launch
 * counter kept in shared preferences. As an activity lifecycle callback, it records the most
 * recently started activity in a static field.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.app.Activity
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

class MyApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Assigned once in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Application
            private set

        /**
         * Assigned in onActivityStarted; reading it before any activity has started throws
         * UninitializedPropertyAccessException.
         */
        lateinit var currentActivity: Context
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO)

        val sharedPreferences: SharedPreferences =  getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        val rateUsInt = sharedPreferences.getInt("RateUsInt", 0)

        // Count launches toward the rate-us prompt until it was rated or the count reaches 3
        if (sharedPreferences.getBoolean("RateUsBoolean", false) || rateUsInt == 3) {

        } else {
            // For example, a stored value of 2 with no rating becomes 3, and from then on the
            // check above stops further increments.
            sharedPreferences.edit().putInt("RateUsInt", rateUsInt + 1).apply()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        TODO("Not yet implemented")
    }

    override fun onActivityPaused(activity: Activity) {
        TODO("Not yet implemented")
    }

    override fun onActivityStopped(activity: Activity) {
        TODO("Not yet implemented")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        TODO("Not yet implemented")
    }

    override fun onActivityDestroyed(activity: Activity) {
        TODO("Not yet implemented")
    }
}
