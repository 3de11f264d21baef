/*
 * Robolectric tests for HomeActivity backed by a local StubServer. They cover category filtering
 * and highlight, playback through a download to the external cache, failed downloads, favourites
 * kept in SharedPreferences, the edit and set-as flows, the create and tab buttons, and the
 * rate-us offer. Singleton holds playback and category state across activities and tests, so setUp
 * resets it; home() starts the server and tearDown stops it. Every player reports 2000 ms, so a
 * song ends after two seconds of idled main-looper time.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Singleton outlives activities, so a song or category left over from one test would
        // change the next.
        Singleton.isPlaying = false
        Singleton.currentPlaying = ""
        Singleton.currentCategory = "All"
        // The host's player decodes nothing: tell it what the device would find in each file.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(2000, 0) }
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun home(): HomeActivity {
        StubServer.start(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until songs is set, so the lists can be read.
        waitFor { home.songs != null }
        return home
    }

    private fun HomeActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Reads the adapter's backing list, not the rows on screen.
     */
    private fun names(list: RecyclerView) = (list.adapter as RecycleMusicAdapter).list.map { it.name }

    /** True when every row shows its play button and none the download ring or percent. */
    private fun allRowsShowPlay(list: RecyclerView) = (0 until list.adapter!!.itemCount).map(list::row).all {
        it.findViewById<View>(R.id.play_stop).isShown && !it.findViewById<View>(R.id.circularProgressbar).isShown &&
            !it.findViewById<View>(R.id.progress_text).isShown
    }

    @Test
    fun categoriesShowInOrderAndTappingOneShowsItsSongsAndMovesTheHighlight() {
        val home = home()
        val categories = home.list(R.id.recycler)
        // Category order is fixed, and the starting All category holds six songs.
        assertEquals(listOf("All", "Christmas", "Relax", "Funny"), (categories.adapter as RecycleViewAdapter).list.map { it.name })
        assertEquals(6, names(home.list(R.id.recyclerMusic)).size)
        assertEquals(View.GONE, home.findViewById<View>(R.id.loading).visibility)

        // Position 2 is Relax; its songs replace the list after the click, hence the wait.
        categories.row(2).performClick()
        waitFor { names(home.list(R.id.recyclerMusic)) == listOf("Calm Waves", "Soft Morning") }
        assertEquals("Relax", Singleton.currentCategory)
        // The highlight is the text colour: black on the chosen row, white on the rest.
        assertEquals(Color.BLACK, categories.row(2).findViewById<TextView>(R.id.name).currentTextColor)
        assertEquals(Color.WHITE, categories.row(0).findViewById<TextView>(R.id.name).currentTextColor)
    }

    @Test
    fun playDownloadsThenPlaysASecondSongSwitchesAndStopStops() {
        val home = home()
        val music = home.list(R.id.recyclerMusic)
        music.row(0).findViewById<View>(R.id.main_btn).performClick()
        waitFor { Singleton.isPlaying }
        assertEquals("Snow Bells", Singleton.currentPlaying)
        // The first play downloads the song into externalCacheDir as its title plus .mp3, the full
        // length of the served file.
        assertEquals(File("stubs/songs/snow_bells.mp3").length(), File(home.externalCacheDir, "Snow Bells.mp3").length())
        val playStop = music.row(0).findViewById<View>(R.id.play_stop)
        assertEquals(R.drawable.stop_btn, shadowOf(playStop.background).createdFromResId)

        // A click on another row switches songs; a second click on the playing row stops and
        // clears currentPlaying.
        music.row(1).findViewById<View>(R.id.main_btn).performClick()
        waitFor { Singleton.currentPlaying == "Winter Chime" }
        music.row(1).findViewById<View>(R.id.main_btn).performClick()
        assertFalse(Singleton.isPlaying)
        assertEquals("", Singleton.currentPlaying)
    }

    @Test
    fun aSongThatPlaysToItsEndShowsPlayAgain() {
        val music = home().list(R.id.recyclerMusic)
        music.row(0).findViewById<View>(R.id.main_btn).performClick()
        waitFor { Singleton.isPlaying }
        // Three seconds passes the 2000 ms every player reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(Singleton.isPlaying)
        assertEquals(R.drawable.play_btn, shadowOf(music.row(0).findViewById<View>(R.id.play_stop).background).createdFromResId)
    }

    @Test
    fun aDownloadTheServerRefusesOrThatBreaksOffLeavesNoFileAndTheRowShowsPlayAgain() {
        val home = home()
        val music = home.list(R.id.recyclerMusic)
        val songs = (music.adapter as RecycleMusicAdapter).list
        // Row 0 now names a file the server lacks and row 1 a path under /broken/, the two
        // failures this test covers.
        songs[0].path = songs[0].path.replace("snow_bells", "missing")
        songs[1].path = songs[1].path.replace("/songs/", "/broken/songs/")
        for (position in 0..1) {
            // Cleared each round so the wait sees this click's toast.
            ShadowToast.reset()
            music.row(position).findViewById<View>(R.id.main_btn).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Please check your internet connection and try again.", ShadowToast.getTextOfLatestToast())
            assertTrue(allRowsShowPlay(music))
            // Neither failure leaves a partial file in the cache.
            assertEquals(emptyList<String>(), home.externalCacheDir!!.list()!!.toList())
            assertFalse(Singleton.isPlaying)
        }
    }

    @Test
    fun likeAddsTheSongToStoredFavoritesThatPlayAndSurviveARestartAndLikeAgainRemovesIt() {
        val home = home()
        home.list(R.id.recyclerMusic).row(0).findViewById<View>(R.id.like).performClick()
        assertEquals(listOf("Snow Bells"), home.favorites.map { it.name })

        // The favourites button swaps the visible list and the page title.
        home.findViewById<View>(R.id.favorites_button).performClick()
        val favorites = home.list(R.id.recyclerFavorites)
        assertEquals(View.VISIBLE, favorites.visibility)
        assertEquals(View.GONE, home.list(R.id.recyclerMusic).visibility)
        assertEquals("Favorites", home.findViewById<TextView>(R.id.pageName).text)
        assertEquals(R.drawable.like_btn_active, shadowOf(favorites.row(0).findViewById<View>(R.id.like).background).createdFromResId)
        favorites.row(0).findViewById<View>(R.id.main_btn).performClick()
        waitFor { Singleton.currentPlaying == "Snow Bells" }

        // A second HomeActivity reads the same favourites, so they are stored, not only held in
        // memory.
        val restarted = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(home.favorites, restarted.favorites)
        favorites.row(0).findViewById<View>(R.id.like).performClick()
        assertTrue(home.favorites.isEmpty())
        // After unliking, the stored string becomes [].
        assertEquals("[]", app.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("favorites", null))
    }

    @Test
    fun editDownloadsThenOpensTheEditorAndInstallDownloadsThenTheSetAsDialogSetsTheDefaultRingtone() {
        val home = home()
        home.list(R.id.recyclerMusic).row(1).findViewById<View>(R.id.edit).performClick()
        // Edit downloads first, so the editor starts only after the file exists.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val editor = shadowOf(home).nextStartedActivity
        assertEquals(RingdroidEditActivity::class.java.name, editor.component!!.className)
        // The editor gets the cached download's path as FileSelect, the extra EditorTest also
        // uses.
        assertEquals(File(home.externalCacheDir, "Winter Chime.mp3").path, editor.getStringExtra("FileSelect"))
        assertTrue(File(editor.getStringExtra("FileSelect")!!).length() > 0)
        // Once the download ends, no row keeps its progress display.
        assertTrue(allRowsShowPlay(home.list(R.id.recyclerMusic)))

        home.list(R.id.recyclerMusic).row(2).findViewById<View>(R.id.install).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Calm Waves", dialog.findViewById<TextView>(R.id.txt_dia).text)
        assertTrue(allRowsShowPlay(home.list(R.id.recyclerMusic)))
        // The dialog shows the song's length as mm:ss.
        assertEquals("00:03", dialog.findViewById<TextView>(R.id.durationText).text)
        dialog.findViewById<View>(R.id.ButtonSetRingtone).performClick()
        // Set ringtone leaves a default ringtone URI in place.
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE))
        assertEquals("Ringtone set!", (ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)).text)
    }

    @Test
    fun likesInTwoHomesToggleTheStoredListAndAHomeBackInFrontShowsIt() {
        val first = home()
        // The second home is built directly, since the server from home() is already running.
        val second = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitFor { second.get().songs != null }
        second.get().list(R.id.recyclerMusic).row(2).findViewById<View>(R.id.like).performClick()
        first.list(R.id.recyclerMusic).row(4).findViewById<View>(R.id.like).performClick()
        // The first home's list includes the second home's like, so both homes write the same
        // stored list.
        assertEquals(listOf("Calm Waves", "Silly Beep"), first.favorites.map { it.name })
        // Back in front, the second home shows the stored list too.
        second.pause().resume()
        assertEquals(first.favorites, second.get().favorites)
    }

    @Test
    fun theSetAsPreviewPlaysAgainAfterPlayingToItsEnd() {
        // Wrong-state calls throw, as on a device.
        ShadowMediaPlayer.setCreateListener { _, player -> player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        home().list(R.id.recyclerMusic).row(2).findViewById<View>(R.id.install).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val play = ShadowDialog.getLatestDialog().findViewById<ImageButton>(R.id.btn_play_dialog)
        play.performClick()
        // Idles past the end; the second click must start playback again from the completed
        // player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        play.performClick()
        assertEquals(R.drawable.ic_pause, shadowOf(play.drawable).createdFromResId)
    }

    @Test
    fun aNewHomeListsTheSongsOfTheCategoryItHighlights() {
        Singleton.currentCategory = "Relax" // chosen in an earlier Home
        val home = home()
        // The song list follows the highlighted category, not All.
        assertEquals(listOf("Calm Waves", "Soft Morning"), names(home.list(R.id.recyclerMusic)))
    }

    @Test
    fun withoutTheServerOrANetworkTheToastShowsAndNothingCrashes() {
        // No server is running yet, so loading fails and only the toast appears.
        Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please check your internet connection and try again.", ShadowToast.getTextOfLatestToast())

        val home = home()
        ShadowToast.reset()
        // With no active network, a play click shows the toast and creates no file.
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        home.list(R.id.recyclerMusic).row(0).findViewById<View>(R.id.main_btn).performClick()
        assertEquals("Please check your internet connection and try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(File(home.externalCacheDir, "Snow Bells.mp3").exists())
    }

    @Test
    fun theCreateButtonsHandOverToMyRingtonesFlowsAndTheTabsOpenTheirScreens() {
        val home = home()
        // Create shows the in-page create dialog rather than a new screen.
        home.findViewById<View>(R.id.btn_Create).performClick()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.create_dialog).visibility)
        home.findViewById<View>(R.id.ButtonFiles).performClick()
        val handover = shadowOf(home).nextStartedActivity
        assertEquals(MyRingtones::class.java.name, handover.component!!.className)
        val myRingtones = Robolectric.buildActivity(MyRingtones::class.java, handover).setup()
        val picker = shadowOf(myRingtones.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // MyRingtones opened from the Files handover starts the document picker with
        // READ_REQUEST_CODE.
        assertEquals(MyRingtones.READ_REQUEST_CODE, picker.requestCode)
        myRingtones.recreate()
        // Drains every for-result start after recreate; none may be the picker, so recreation does
        // not reopen it.
        val restored = generateSequence { shadowOf(myRingtones.get()).nextStartedActivityForResult }.toList()
        assertTrue(restored.none { it.requestCode == MyRingtones.READ_REQUEST_CODE })

        // The My Ringtones and settings tabs each start their own screen.
        home.findViewById<View>(R.id.MyRingtoneLLL).performClick()
        assertEquals(MyRingtones::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.settings_button).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRateUsDialogIsOfferedOnceFromTheThirdLaunchUntilRated() {
        // The launch counter is seeded at 3, so this launch offers the dialog with its rating bar.
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putInt("RateUsInt", 3).commit()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val offered = ShadowDialog.getLatestDialog()
        assertNotNull(offered.findViewById(R.id.scaleRatingBar))
        offered.dismiss()
        // reset clears the recorded dialogs, so null below means the next launch showed none.
        ShadowDialog.reset()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
