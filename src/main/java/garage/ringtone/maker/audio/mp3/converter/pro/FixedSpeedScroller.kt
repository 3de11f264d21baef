package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/**
 * Put into ViewPager's mScroller by OnboardingActivity: every animated page change takes the same
 * fixed duration, whatever the pager asks for.
 */
class FixedSpeedScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
    private val fixedDuration = 600

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }
}
