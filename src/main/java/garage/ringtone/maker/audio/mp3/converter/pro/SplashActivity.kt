/*
 * Decides the first screen from a stored flag, starts it and finishes itself, so back from that
 * screen does not return here.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher: onboarding until OnboardingActivity stores onboarding=false, Home afterwards.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // An absent flag reads as true, so a fresh install sees onboarding.
        val firstRun = getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("onboarding", true)
        val next = if (firstRun) OnboardingActivity::class.java else HomeActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
