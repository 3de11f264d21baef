/*
 * Shrinks pages by their distance from centre: scale is 1.0 at position 0, falls linearly to 0.85
 * one page away and stays there beyond that; position 0.5 gives 0.925.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class CustomPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        var myScale : Float
        val mScaleFactor = 0.85f
        val absPos = abs(position)
        myScale = if (absPos > 1) mScaleFactor else mScaleFactor + (1 - mScaleFactor) * (1 - absPos)
        page.scaleX = myScale
        page.scaleY = myScale
    }
}
