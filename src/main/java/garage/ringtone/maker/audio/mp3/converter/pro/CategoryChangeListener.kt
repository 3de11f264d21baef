/*
 * On a position click, switches the activity's category, then refreshes the list adapter if one
 * exists.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

internal class CategoryChangeListener(private val homeActivity: HomeActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        homeActivity.changeCategory(position)
        homeActivity.recycleAdapter?.notifyDataSetChanged()
    }
}
