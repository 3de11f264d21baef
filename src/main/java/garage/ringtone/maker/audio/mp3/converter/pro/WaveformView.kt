/*
 * Draws the waveform as one vertical line per pixel column and converts between x positions and
 * frame indices. setGains and setSelection only store state and invalidate, so the drawing changes
 * on the next onDraw. Both converters depend on the current width and gain count.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The editor's waveform: one vertical line per column from the frame gains, the frames between
 * the selection's start and end drawn in the selected colour.
 */
class WaveformView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var gains = IntArray(0)
    private var selectionStart = 0
    private var selectionEnd = 0
    private val selectedPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.waveform_selected) }
    private val unselectedPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.waveform_unselected) }

    fun setGains(frameGains: IntArray) {
        gains = frameGains
        invalidate()
    }

    fun setSelection(startFrame: Int, endFrame: Int) {
        selectionStart = startFrame
        selectionEnd = endFrame
        invalidate()
    }

    /**
     * Linear scale: 200 gains on a 400-pixel view put frame 50 at x 100.
     */
    fun frameToX(frame: Int): Float = if (gains.isEmpty()) 0f else frame.toFloat() * width / gains.size

    /**
     * Clamped to 0..gains.size, so an x past the right edge gives one past the last frame, which
     * works as an exclusive end.
     */
    fun xToFrame(x: Float): Int =
        if (width == 0) 0 else (x * gains.size / width).toInt().coerceIn(0, gains.size)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (gains.isEmpty()) return
        // At least 1, so an all-zero waveform does not divide by zero.
        val max = gains.maxOrNull()!!.coerceAtLeast(1)
        val middle = height / 2f
        for (x in 0 until width) {
            val frame = x * gains.size / width
            val half = gains[frame] * middle / max
            // Half-open: the end frame itself draws unselected.
            val paint = if (frame in selectionStart until selectionEnd) selectedPaint else unselectedPaint
            canvas.drawLine(x.toFloat(), middle - half, x.toFloat(), middle + half, paint)
        }
    }
}
