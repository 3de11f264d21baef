package garage.ringtone.maker.audio.mp3.converter.pro

import kotlin.jvm.internal.Lambda

internal class CategoryChangeListener(private val homeActivity: HomeActivity) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(position: Int) {
        homeActivity.changeCategory(position)
        // The whole list redraws after the switch; a null adapter skips the redraw.
        homeActivity.recycleAdapter?.notifyDataSetChanged()
    }
}
