/*
 * Builds the home screen from a remote JSON catalog and lets the user play, like and set its
 * songs. loadCatalog fetches and parses a document on a background thread and fills the song list
 * on the UI thread. On the first load it also sorts and installs the categories, then follows the
 * category remembered in Singleton.currentCategory. One AudioPlayer at a time plays: playAudio
 * stops the previous player first, and both play and stop record the state in Singleton and
 * refresh both lists. Favourites are kept as a JSON list in the "Preferences" store and are read
 * again on resume and before each toggle.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import garage.ringtone.maker.audio.mp3.converter.pro.databinding.ActivityHomeBinding
import java.io.File
import java.net.URL

/**
 * Home: the remote catalog's categories and songs, favourites, the set-as dialog, and the doors
 * to My Ringtones, Settings and the create flows.
 */
class HomeActivity : AppCompatActivity() {

    /**
     * The flag lives in the companion object, so it outlasts this activity instance and is reset
     * only when the process starts again; a recreated Home doesn't offer the dialog a second time.
     */
    companion object {
        /** The rate-us dialog is offered at most once per launch. */
        private var rateUsOffered = false
    }

    private lateinit var binding: ActivityHomeBinding
    private val gson = Gson()
    /**
     * Replaced by the first catalog load, and the same list instance goes to RecycleViewAdapter;
     * changeCategory indexes it by the strip's position, so the two must keep the same order.
     */
    private var categories = ArrayList<Category>()
    /**
     * Null whenever nothing plays; playAudio and stopAudio are the only places that set it.
     */
    private var player: AudioPlayer? = null
    private var musicAdapter: RecycleMusicAdapter? = null
    private var favoritesAdapter: RecycleMusicAdapter? = null

    var recycleAdapter: RecycleViewAdapter? = null
    var songs: Categories? = null
    /**
     * The favourites adapter is given this very list object, so readFavorites refills it in place
     * instead of replacing it.
     */
    var favorites = ArrayList<Song>()
    var lastSelectedName = ""
    var lastSelectedPath = ""
    var lastSelectedDuration = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The category strip scrolls sideways; the two song lists scroll down, and showFavorites
        // keeps only one of them visible.
        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerMusic.layoutManager = LinearLayoutManager(this)
        binding.recyclerFavorites.layoutManager = LinearLayoutManager(this)
        binding.favoritesButton.setOnClickListener { showFavorites(true) }
        binding.PopularRingtone.setOnClickListener { showFavorites(false) }
        binding.MyRingtoneLLL.setOnClickListener {
            startActivity(Intent(this, MyRingtones::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        binding.settingsButton.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        binding.btnCreate.setOnClickListener { binding.createDialog.visibility = View.VISIBLE }
        binding.close.setOnClickListener { binding.createDialog.visibility = View.INVISIBLE }
        // My Ringtones runs the create flows: it clicks its own button with the same id.
        for (button in listOf(binding.ButtonGallery, binding.ButtonFiles, binding.ButtonMusic, binding.ButtonTikTok)) {
            button.setOnClickListener {
                binding.createDialog.visibility = View.INVISIBLE
                startActivity(Intent(this, MyRingtones::class.java).putExtra("create", button.id))
            }
        }

        // The first load is the only one that builds the categories.
        loadCatalog(getString(R.string.catalog_url), true)
        offerRateUs()
    }

    /**
     * Offers the dialog only when the count under RateUsInt in "myPrefs" has reached 3 and
     * RateUsBoolean isn't set; a count of 2, for example, offers nothing.
     */
    private fun offerRateUs() {
        val prefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        if (!rateUsOffered && prefs.getInt("RateUsInt", 0) >= 3 && !prefs.getBoolean("RateUsBoolean", false)) {
            rateUsOffered = true
            showDialog(this)
        }
    }

    /** Reads a catalog document on a background thread; the first one also gives the categories. */
    private fun loadCatalog(url: String, first: Boolean) {
        // The spinner stays until one of the two branches hides it on the UI thread.
        binding.loading.visibility = View.VISIBLE
        Thread {
            try {
                // URL.readText blocks on the network, hence the thread; a network failure or
                // malformed JSON both end in the catch below.
                val document = gson.fromJson(URL(url).readText(), Categories::class.java)
                runOnUiThread {
                    binding.loading.visibility = View.GONE
                    if (first) {
                        // The categories are in ascending order; ties keep their order in the
                        // document.
                        categories = ArrayList(document.directories.sortedBy { it.order })
                        recycleAdapter = RecycleViewAdapter(categories, Singleton.currentCategory).also {
                            it.onItemClick = CategoryChangeListener(this)
                        }
                        binding.recycler.adapter = recycleAdapter
                        // The highlighted category, chosen in an earlier Home, is the one listed.
                        val chosen = categories.find { it.name == Singleton.currentCategory }
                        // When the remembered category's path differs from the one just read, that
                        // path is loaded with first=false, so the categories stay and only the
                        // songs change; the return skips showing this document's songs. With no
                        // match, or a match on this same URL, this document is listed.
                        if (chosen != null && chosen.path != url) return@runOnUiThread loadCatalog(chosen.path, false)
                    }
                    songs = document
                    // Null songs become an empty list, copied into an ArrayList for the adapter.
                    musicAdapter = listAdapter(ArrayList(document.songs?.toList() ?: emptyList()), MusicPlayListener(this))
                    binding.recyclerMusic.adapter = musicAdapter
                }
            } catch (e: Exception) {
                // The user sees only a generic toast; the cause goes to the log.
                Log.e(TAG, "Catalog not read from $url", e)
                runOnUiThread {
                    binding.loading.visibility = View.GONE
                    Toast.makeText(this, "Please check your internet connection and try again.", Toast.LENGTH_LONG).show()
                }
            }
        }.start()
    }

    /**
     * Catalog and favourites lists share the stop, edit, install and favourite callbacks; only the
     * play callback differs.
     */
    private fun listAdapter(list: ArrayList<Song>, play: (Int) -> Unit) = RecycleMusicAdapter(this, list).apply {
        playAudio = play
        stopAudio = MusicStopListener(this@HomeActivity)
        editAudio = MusicEditListener(this@HomeActivity)
        installAudio = MusicSelectListener(this@HomeActivity)
        favoritesAudio = MusicFavoriteListener(this@HomeActivity)
    }

    /**
     * The name is remembered so that a later Home, through loadCatalog's first branch, opens on
     * this category.
     */
    fun changeCategory(position: Int) {
        val category = categories[position]
        Singleton.currentCategory = category.name
        loadCatalog(category.path, false)
    }

    /**
     * Showing the tab rebuilds its adapter with the network state taken at that moment; hiding it
     * only swaps visibility.
     */
    private fun showFavorites(show: Boolean) {
        if (show) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, activeNetworkInfo is null and this is false.
            val hasNetwork = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
            favoritesAdapter = listAdapter(favorites, FavoritePlayListener(hasNetwork, this))
            binding.recyclerFavorites.adapter = favoritesAdapter
        }
        binding.recyclerFavorites.visibility = if (show) View.VISIBLE else View.GONE
        binding.recyclerMusic.visibility = if (show) View.GONE else View.VISIBLE
        binding.pageName.text = if (show) "Favorites" else "Popular ringtones"
    }

    /**
     * Both lists are refreshed, since a song can appear in both.
     */
    private fun refreshLists() {
        musicAdapter?.notifyDataSetChanged()
        favoritesAdapter?.notifyDataSetChanged()
    }

    fun playAudio(path: String, name: String) {
        // Stopping first keeps two players from overlapping.
        stopAudio()
        try {
            player = AudioPlayer(this, Uri.fromFile(File(path))).also {
                it.setOnCompletionListener { stopAudio() }
                it.start()
            }
            Singleton.isPlaying = true
            Singleton.currentPlaying = name
        } catch (e: Exception) {
            Log.e(TAG, "Cannot play $path", e)
        }
        refreshLists()
    }

    /**
     * Also runs on completion and from onPause; with no player it only resets the state.
     */
    fun stopAudio() {
        player?.stop()
        player = null
        Singleton.isPlaying = false
        Singleton.currentPlaying = ""
        refreshLists()
    }

    /** The stored favourites, read into the list that the Favorites tab shows. */
    private fun readFavorites() {
        // With nothing stored yet the list is left as it is; the element type comes from
        // SongListType.
        val json = getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("favorites", null) ?: return
        favorites.clear()
        favorites.addAll(gson.fromJson<ArrayList<Song>>(json, SongListType().type))
    }

    /** The like button: adds the song to the stored favourites, or removes it when already there. */
    fun addToFavorites(song: Song) {
        // Reading first makes the toggle apply to the stored list, not to a copy that may be
        // stale.
        readFavorites()
        // Song is a data class, so remove matches by value; if it finds nothing, the song is
        // added. Stored [A]: toggling a copy of A leaves [], toggling B gives [A, B].
        if (!favorites.remove(song)) favorites.add(song)
        getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
            .putString("favorites", gson.toJson(favorites)).apply()
        refreshLists()
    }

    fun editAudio(path: String) {
        // The path travels under FileSelect, the first extra the editor looks for.
        startActivity(Intent(this, RingdroidEditActivity::class.java).putExtra("FileSelect", path))
    }

    /** The set-as dialog of a downloaded catalog song, as My Ringtones shows it for its files. */
    fun showDialog(name: String, path: String, duration: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can't be cancelled, so only the close button dismisses it, and that button
        // also releases the preview.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.txt_dia).text = name
        dialog.findViewById<TextView>(R.id.durationText).text = duration
        // One preview per dialog, shared by the play and close listeners.
        var preview: AudioPlayer? = null
        val play = dialog.findViewById<ImageButton>(R.id.btn_play_dialog)
        play.setOnClickListener {
            if (preview?.isPlaying() == true) {
                preview?.stop()
                play.setImageResource(R.drawable.ic_play)
            } else {
                preview?.release() // a preview that played to its end gives way to a new one
                preview = AudioPlayer(this, Uri.fromFile(File(path))).also { it.start() }
                play.setImageResource(R.drawable.ic_pause)
            }
        }
        dialog.findViewById<ImageButton>(R.id.close).setOnClickListener {
            dialog.dismiss()
            preview?.release()
        }
        // Each row pairs a RingtoneManager type with the label used in its toasts.
        val targets = listOf(
            Triple(R.id.ButtonSetRingtone, RingtoneManager.TYPE_RINGTONE, "Ringtone"),
            Triple(R.id.ButtonSetNotification, RingtoneManager.TYPE_NOTIFICATION, "Notification"),
            Triple(R.id.ButtonSetAlarm, RingtoneManager.TYPE_ALARM, "Alarm")
        )
        for ((id, type, label) in targets) {
            dialog.findViewById<LinearLayout>(id).setOnClickListener {
                try {
                    // When the check fails only a hint is shown and nothing is set.
                    if (checkSystemWritePermission()) {
                        SetAsRingtoneOrNotification(File(path), type)
                        showCustomToast(this, "$label set!")
                    } else {
                        showCustomToast(this, "Allow modify system settings")
                    }
                } catch (e: Exception) {
                    Log.i("ringtone", e.toString())
                    showCustomToast(this, "Unable to set as $label")
                }
            }
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Favourites are read again here, so changes stored while Home was away are shown.
        readFavorites()
        refreshLists()
    }

    override fun onPause() {
        super.onPause()
        // Playback doesn't continue once Home leaves the screen.
        stopAudio()
    }
}
