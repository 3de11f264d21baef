package garage.ringtone.maker.audio.mp3.converter.pro.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * The rating bar of the rate-us dialog; the code reads only its rating.
 */
class ScaleRatingBar(context: Context, attrs: AttributeSet?) : RatingBar(context, attrs)
