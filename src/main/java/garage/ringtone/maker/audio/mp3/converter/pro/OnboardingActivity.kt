/*
 * Runs an onboarding pager whose last page is index 3, with looping background music and a pulsing
 * Continue button. Page changes update currentPosition and Continue's opacity. SliderAdapter gets
 * a callback that reports whether genres were chosen, and the result is kept in genresChosen. A
 * Continue tap either moves one page forward or, on page 3, stores a preference and opens
 * HomeActivity. The music player is created in onCreate, started in onResume, paused in onPause
 * and released in onDestroy.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

class OnboardingActivity : AppCompatActivity() {
    private var scalingAnimator: Animator? = null
    private lateinit var viewpager: ViewPager
    var currentPosition: Int = 0
    private lateinit var buttonContinue: FrameLayout
    var genresChosen: Boolean = false
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen bounds, so the
        // content can draw under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        viewpager = findViewById(R.id.viewPagerMain)
        buttonContinue = findViewById(R.id.buttonContinue)

        // MediaPlayer.create returns null when it fails, which is why every later use of
        // mediaPlayer goes through a safe call.
        mediaPlayer = MediaPlayer.create(this, R.raw.trendy_hip_hop)
        mediaPlayer?.isLooping = true
        viewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(pos: Int) {
                // The click handler also writes currentPosition. When it scrolls the pager, this
                // listener sets the same value again.
                currentPosition = pos
                // Page 3 is the last page. Continue stays dimmed there until the slider callback
                // reports true; genresChosen keeps that state when the user swipes back and
                // returns.
                if (pos == 3 && !genresChosen) {
                    buttonContinue.setAlpha(0.6f)
                } else {
                    buttonContinue.setAlpha(1.0f)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // SliderAdapter calls this to set Continue's opacity and record the result in genresChosen.
        val onGenresChosen = { threeChosen: Boolean ->
            println("JDJDDHFHFDH $threeChosen")
            if (threeChosen) {
                buttonContinue.setAlpha(1.0f)
                genresChosen = true
            } else {
                buttonContinue.setAlpha(0.6f)
                genresChosen = false
            }
        }
        val sliderAdapter = SliderAdapter(this, onGenresChosen)
        viewpager.adapter = sliderAdapter
        val sharedPreferences = getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        buttonContinue.setOnClickListener {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    50L,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
            playRawSound(this, R.raw.interface_selection)
            // On page 1, for example, currentPosition becomes 2 and the pager scrolls smoothly to
            // 2. Only on page 3 does the tap leave onboarding.
            if (currentPosition != 3) {
                currentPosition++
                viewpager.setCurrentItem(currentPosition, true)
            } else {
                // apply() writes the preference in the background, so startActivity is not held up
                // by disk I/O.
                sharedPreferences.edit().putBoolean("onboarding", false).apply()
                startActivity(Intent(this, HomeActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                // Finishing removes onboarding from the back stack, so Back from HomeActivity does
                // not return here.
                finish()
            }
        }

        val transformer = CustomPageTransformer()
        viewpager.setPageTransformer(true, transformer)
        try {
            // The ViewPager's private mScroller field is replaced through reflection. If the field
            // is missing or cannot be reached, the stack trace is printed and the pager keeps its
            // own scroller.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val scroller = FixedSpeedScroller(viewpager.context)
            scrollerField[viewpager] = scroller
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        performContinuousScalingAnimation()

    }

    /**
     * Each call creates its own player and releases it when playback completes, so quick repeated
     * taps play overlapping sounds.
     */
    fun playRawSound(context: Context, rawResourceId: Int) {
        val mediaPlayer = MediaPlayer.create(context, rawResourceId)
        mediaPlayer.setOnCompletionListener {
            mediaPlayer.release() // Release resources when playback is complete
        }
        mediaPlayer.start()
    }

    fun performContinuousScalingAnimation() {
        // Cancelling the previous set first stops repeated calls from stacking animators on the
        // same button.
        scalingAnimator?.cancel()

        // With only an end value, each animation starts from the button's current scale. REVERSE
        // with INFINITE makes it pulse 1.0→1.2→1.0, with one full cycle every 2000 ms.
        val scaleX = ObjectAnimator.ofFloat(buttonContinue, View.SCALE_X, 1.2f)
        val scaleY = ObjectAnimator.ofFloat(buttonContinue, View.SCALE_Y, 1.2f)

        scaleX.duration = 1000
        scaleY.duration = 1000
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        scaleX.repeatMode = ObjectAnimator.REVERSE
        scaleY.repeatMode = ObjectAnimator.REVERSE

        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY)

        scalingAnimator = animatorSet
        animatorSet.start()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes each time the activity returns to the foreground, and it also starts
        // here for the first time after onCreate.
        mediaPlayer?.start()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        // Setting the field to null after release makes any later safe call on it do nothing.
        mediaPlayer = null
    }
}
