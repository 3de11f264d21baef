/*
 * Shows a fixed set of genre chips in a RecyclerView and lets the user toggle each one on or off.
 * The adapter owns the genre list, and each bound view holder reads a Genre's name and active flag
 * to set the label and its background. A tap on a label vibrates briefly, plays a selection sound
 * and flips that Genre's flag in place. It then tells the caller whether at least three genres are
 * active and rebinds every row so all backgrounds match the new flags.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ListGenresAdapter(
    private val context: Context,
    private val onGenreClicked: (Boolean) -> Unit
) : RecyclerView.Adapter<ListGenresAdapter.GenreViewHolder>() {
    /**
     * Holds the selection state, and list order is display order; clicks mutate these objects in
     * place, so a flag survives any later rebinding of its row.
     */
    private val genres = mutableListOf(
        Genre(name = "Popular", isActive = false),
        Genre(name = "K-Pop", isActive = false),
        Genre(name = "Jazz", isActive = false),
        Genre(name = "House", isActive = false),
        Genre(name = "Rook", isActive = false),
        Genre(name = "Electric", isActive = false),
        Genre(name = "Loud", isActive = false),
        Genre(name = "Classic", isActive = false),
        Genre(name = "Blues", isActive = false),
        Genre(name = "Disco", isActive = false),
        Genre(name = "Lounge", isActive = false),
        Genre(name = "R&B", isActive = false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_genre, parent, false)
        return GenreViewHolder(view)
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val genre = genres[position]
        holder.bind(genre)
    }

    override fun getItemCount(): Int {
        return genres.size
    }

    inner class GenreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val genreName: TextView = itemView.findViewById(R.id.text_genre_name)

        fun bind(genre: Genre) {
            genreName.text = genre.name

            if (genre.isActive) {
                genreName.setBackgroundResource(R.drawable.rectangle_active_background)
            } else {
                genreName.setBackgroundResource(R.drawable.rectangle_inactive_background)
            }

            // Replaces any listener from an earlier bind, so a recycled holder always toggles the
            // genre at its current position.
            genreName.setOnClickListener {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                val vibeEffect = VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(vibeEffect)

                playRawSound(context, R.raw.interface_selection)

                // The flag flips before counting, so the callback sees the new state; with two
                // genres active, tapping a third inactive one gives a count of 3 and passes true.
                genre.isActive = !genre.isActive
                onGenreClicked(areThreeGenresActive())
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Each call creates its own player and releases it when playback completes, so rapid taps can
     * play overlapping sounds.
     */
    fun playRawSound(context: Context, rawResourceId: Int) {
        val mediaPlayer = MediaPlayer.create(context, rawResourceId)
        mediaPlayer.setOnCompletionListener { mp -> mp.release() }
        mediaPlayer.start()
    }

    /**
     * The test is at least three, not exactly three, so activating a fourth genre still reports
     * true, and deactivating one of three reports false.
     */
    private fun areThreeGenresActive(): Boolean {
        return genres.count { it.isActive } >= 3
    }
}
