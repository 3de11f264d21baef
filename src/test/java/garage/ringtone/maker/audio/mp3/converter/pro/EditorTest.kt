/*
 * Robolectric tests that drive RingdroidEditActivity from intent to saved file. They open a file
 * through intent extras, wait for its SoundFile, drag the markers with real touch events, save,
 * and check what lands in MyRingtones against the source's bytes. The host decodes no media, so
 * the tests register the durations, metadata and tracks a device would report before the code
 * under test asks. trim is the shared path: it derives the expected frames with
 * WaveformView.xToFrame, the same mapping the view draws with.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Folder the editor saves cuts into; one test also places its source here to open it from My
     * Ringtones.
     */
    private val myRingtones = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "MyRingtones")

    private fun editor(path: String, fromMy: Boolean = false): RingdroidEditActivity {
        val intent = Intent(app, RingdroidEditActivity::class.java)
        if (fromMy) intent.putExtra("EditMyRingtones", path).putExtra("from_my", true) else intent.putExtra("FileSelect", path)
        return Robolectric.buildActivity(RingdroidEditActivity::class.java, intent).setup().get()
    }

    /** Drags the marker to x along the waveform, touching the editor's window where the marker shows. */
    private fun drag(editor: RingdroidEditActivity, marker: View, x: Float) {
        val waveform = editor.binding.waveform
        // The waveform's offset in the window, added to every x so the touch lands at that point
        // along the waveform.
        val at = IntArray(2).also { waveform.getLocationInWindow(it) }
        // The starting x is the marker's visual centre relative to the waveform's left: left 100,
        // translationX 20, width 40 and waveform left 0 give 140.
        val from = marker.left + marker.translationX + marker.width / 2f - waveform.left
        for ((action, to) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            editor.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + to, at[1] + waveform.height / 2f, 0))
        }
    }

    /** Opens the file, moves both markers to a quarter and to three quarters, saves; returns the frames chosen. */
    private fun trim(editor: RingdroidEditActivity): IntRange {
        waitFor { editor.mSoundFile != null }
        val sound = editor.mSoundFile!!
        val width = editor.binding.waveform.width.toFloat()
        // With width 0, xToFrame returns 0 for every x and the checks below would prove nothing.
        assertTrue(width > 0)
        // The end time at load, before any drag, so the drag can be shown to shorten the
        // selection.
        val end = editor.binding.endtext.text.toString()
        drag(editor, editor.binding.startmarker, width / 4)
        drag(editor, editor.binding.endmarker, width * 3 / 4)
        assertTrue(editor.binding.endtext.text.toString().toDouble() < end.toDouble())
        assertTrue(editor.binding.starttext.text.toString().toDouble() > 0)
        // Expected frames via the view's own mapping, with the end exclusive: width 400 and 200
        // gains give 100 → 50 and 300 → 150, so 50 until 150.
        val frames = editor.binding.waveform.xToFrame(width / 4) until editor.binding.waveform.xToFrame(width * 3 / 4)
        // Seconds of the first frame, for example 50 × 1152 samples per frame / 22050 Hz ≈ 2.61,
        // checked within 0.01 because the label shows two decimals.
        assertEquals(frames.first * sound.samplesPerFrame.toDouble() / sound.sampleRate,
            editor.binding.starttext.text.toString().toDouble(), 0.01)
        editor.binding.buttonSave.performClick()
        // The save finishes by starting MyRingtones; the test reads the file only after that
        // start.
        waitFor { shadowOf(editor).nextStartedActivity?.component?.className == MyRingtones::class.java.name }
        return frames
    }

    /**
     * ISO-8859-1 maps each byte to one char, so contains on two such strings is a byte-sequence
     * search.
     */
    private fun ByteArray.latin1() = String(this, Charsets.ISO_8859_1)

    @Test
    fun anMp3IsTrimmedToExactlyTheChosenFramesAndASecondSaveGetsANewName() {
        val source = File("stubs/songs/calm_waves.mp3")
        val editor = editor(source.path)
        waitFor { editor.mSoundFile != null }
        // The host's player decodes nothing: tell it what the device would find in the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        // The icon turns to pause, and after idling past the registered 3000 ms the completion
        // restores play.
        editor.binding.play.performClick()
        assertEquals(R.drawable.ic_pause, shadowOf(editor.binding.play.drawable).createdFromResId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(R.drawable.ic_play, shadowOf(editor.binding.play.drawable).createdFromResId)
        val frames = trim(editor)
        assertTrue(editor.binding.info.text.startsWith("MP3, 22050 Hz"))
        val saved = File(myRingtones, "calm_waves.mp3")
        val cut = SoundFile.create(saved.path)
        // The cut holds exactly as many frames as were selected.
        assertEquals(frames.count(), cut.numFrames)
        // Every saved byte run appears in the source, so the frames were copied rather than
        // re-encoded.
        assertTrue(source.readBytes().latin1().contains(saved.readBytes().latin1()))

        // A second editor cuts the same frames from the same source; the taken name gets " 1"
        // before the extension.
        trim(editor(source.path))
        assertEquals(saved.length(), File(myRingtones, "calm_waves 1.mp3").length())
        assertTrue(cut.frameGains.contentEquals(SoundFile.create(saved.path).frameGains))
    }

    @Test
    fun aWavFromMyRingtonesIsTrimmedThroughTheWavFallback() {
        myRingtones.mkdirs()
        val source = File(myRingtones, "tone.wav")
        File("src/test/resources/tone.wav").copyTo(source)
        val frames = trim(editor(source.path, fromMy = true))
        // tone.wav already exists, so the save is named tone 1.wav, and no MP3 is made from the
        // WAV.
        val saved = File(myRingtones, "tone 1.wav")
        assertTrue(!File(myRingtones, "tone.mp3").exists())
        val cut = SoundFile.create(saved.path)
        assertEquals(frames.count(), cut.numFrames)
        val data = source.readBytes()
        // After the 44-byte header, this test takes each frame as 1024 two-byte samples: frame 10
        // starts at 44 + 10 × 2048 = 20524.
        val start = 44 + frames.first * 1024 * 2
        assertTrue(data.copyOfRange(start, start + frames.count() * 1024 * 2).contentEquals(saved.readBytes().copyOfRange(44, saved.length().toInt())))
    }

    @Test
    fun aWavCutFromFilesIsListedInMyRingtonesWithItsLengthAndPlaysThere() {
        // Opened from the cache through FileSelect, so My Ringtones has no tone.wav yet and the
        // save keeps the plain name.
        trim(editor(File("src/test/resources/tone.wav").copyTo(File(app.cacheDir, "tone.wav")).path))
        val saved = File(myRingtones, "tone.wav")
        val cut = SoundFile.create(saved.path)
        // Milliseconds from frames: 40 × 1024 × 1000 / 44100 = 928 with integer division.
        val length = cut.numFrames * cut.samplesPerFrame * 1000 / cut.sampleRate
        // The host's retriever and player decode nothing: tell them what the device would find.
        ShadowMediaMetadataRetriever.addMetadata(saved.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$length")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(saved)), ShadowMediaPlayer.MediaInfo(length, 0))
        val list = Robolectric.buildActivity(MyRingtones::class.java).setup().get().findViewById<ListView>(R.id.ListViewMy)
        val row = list.adapter.getView(0, null, list)
        assertEquals("tone.wav", row.findViewById<TextView>(R.id.name).text)
        // The expected text comes from the adapter's own formatter, so the test checks the wiring,
        // not the format.
        assertEquals((list.adapter as MyMP3Adapter).getDuration(length.toLong()), row.findViewById<TextView>(R.id.duration).text)
        row.findViewById<View>(R.id.main_btn).performClick()
        assertEquals(R.drawable.stop_btn, shadowOf(row.findViewById<View>(R.id.play_stop).background).createdFromResId)
    }

    @Test
    fun bothMarkersShowInsideTheWaveformsFrameAndTakeATouchThereWhereverTheyStand() {
        val editor = editor("stubs/songs/calm_waves.mp3")
        waitFor { editor.mSoundFile != null }
        val (start, end) = editor.binding.startmarker to editor.binding.endmarker
        val width = editor.binding.waveform.width.toFloat()
        val frame = editor.binding.waveform.parent as View
        // A marker is inside when its visual left edge, left plus translationX, is at least 0 and
        // its right edge stays within the frame's width.
        fun inside(marker: View) = marker.left + marker.translationX >= 0 && marker.left + marker.translationX + marker.width <= frame.width
        val full = editor.binding.endtext.text.toString()
        // End at 0 empties the selection; both markers must still lie inside the frame.
        drag(editor, end, 0f)
        assertEquals("0.00", editor.binding.endtext.text.toString())
        assertTrue(inside(start) && inside(end))
        drag(editor, end, width)
        drag(editor, start, width)
        assertEquals(full, editor.binding.starttext.text.toString())
        assertTrue(inside(start) && inside(end))
        drag(editor, start, 0f)
        assertEquals("0.00", editor.binding.starttext.text.toString())
    }

    @Test
    fun anEmptySelectionIsNotSaved() {
        val editor = editor("stubs/songs/calm_waves.mp3")
        waitFor { editor.mSoundFile != null }
        drag(editor, editor.binding.startmarker, editor.binding.waveform.width.toFloat())
        // Start dragged onto the end leaves zero frames, shown by equal labels.
        assertEquals(editor.binding.endtext.text.toString(), editor.binding.starttext.text.toString())
        val loading = editor.mProgressDialog
        editor.binding.buttonSave.performClick()
        // The same dialog object after the click means save opened no new progress dialog.
        assertSame(loading, editor.mProgressDialog)
    }

    @Test
    fun theXingFrameOfALameMp3IsNeitherCountedNorSaved() {
        val source = File("src/test/resources/vbr.mp3")
        val editor = editor(source.path)
        waitFor { editor.mSoundFile != null }
        editor.binding.buttonSave.performClick()
        waitFor { shadowOf(editor).nextStartedActivity != null }
        val saved = File(myRingtones, "vbr.mp3").readBytes().latin1()
        // No Xing tag in the output, yet all of it occurs in the source: the header frame was left
        // out and the rest copied.
        assertFalse(saved.contains("Xing"))
        assertTrue(source.readBytes().latin1().contains(saved))
    }

    @Test
    @Config(shadows = [OneSampleAReadExtractor::class])
    fun aVideosAudioFromTheGalleryIsCopiedAndTheEditorSavesExactlyTheSelectedSamples() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val gallery = Robolectric.buildActivity(MyRingtones::class.java).setup().get()
        val picked = gallery.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4") })!!
        val video = gallery.contentResolver.query(picked, arrayOf(MediaStore.Video.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // 40 samples of 256 bytes in a repeating pattern, so slices from different offsets differ.
        val samples = ByteArray(40 * 256) { (it % 251).toByte() }
        val audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply {
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 256)
            // Microseconds: 40 × 1024 × 1,000,000 / 44100 = 928,798, which the info line later
            // shows as 0.93 s.
            setLong(MediaFormat.KEY_DURATION, 40 * 1024 * 1_000_000L / 44100)
        }
        // The host's extractor decodes nothing: tell it the tracks the device would find.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), audio, samples)
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), MediaFormat.createVideoFormat("video/avc", 320, 240), ByteArray(8192))
        gallery.findViewById<View>(R.id.ButtonGallery).performClick()
        val picker = shadowOf(gallery).nextStartedActivityForResult.intent
        shadowOf(gallery).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))

        val opened = shadowOf(gallery).nextStartedActivity
        assertEquals(RingdroidEditActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("from_my", false))
        val copy = File(opened.getStringExtra("FileMyMp3Audio")!!)
        // The copy sits in the downloads folder under the video's name, with mp4 replaced by mp3.
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File(video).name.replace("mp4", "mp3")), copy)
        assertTrue(samples.contentEquals(copy.readBytes()))
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(copy.path), audio, samples)
        val editor = Robolectric.buildActivity(RingdroidEditActivity::class.java, opened).setup().get()
        waitFor { editor.mSoundFile != null }
        assertEquals("audio/mp4a-latm, 44100 Hz, 0.93 s", editor.binding.info.text.toString())
        val frames = trim(editor)
        val saved = File(myRingtones, copy.name).readBytes()
        // The test takes each frame as 256 bytes: frames 10 until 30 must equal bytes 2560 until
        // 7680.
        assertTrue(samples.copyOfRange(frames.first * 256, (frames.last + 1) * 256).contentEquals(saved))
    }

    @Test
    fun aFileThatIsNotAudioEndsInTheAlertAndOkClosesTheEditor() {
        val fake = File(app.cacheDir, "notes.mp3").apply { writeText("just some text, not an MP3 at all") }
        val noise = File(app.cacheDir, "noise.mp3").apply { writeBytes(Random(1).nextBytes(65536)) }
        val wav = File("src/test/resources/tone.wav").copyTo(File(app.cacheDir, "tone.mp3"))
        val unknown = File(app.cacheDir, "notes.txt").apply { writeText("text") }
        // Three .mp3 names holding text, random bytes and WAV data expect the read error; a .txt
        // name expects the extension error.
        for ((file, message) in listOf(fake, noise, wav).map { it to R.string.read_error } + (unknown to R.string.bad_extension_error)) {
            val editor = editor(file.path)
            // The loading dialog shows a message too: wait for the alert itself.
            waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
            val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals(app.getString(message), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
            alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { editor.isFinishing }
        }
    }
}
