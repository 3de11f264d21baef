package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val myRingtones = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "MyRingtones")

    private fun editor(path: String, fromMy: Boolean = false): RingdroidEditActivity {
        val intent = Intent(app, RingdroidEditActivity::class.java)
        if (fromMy) intent.putExtra("EditMyRingtones", path).putExtra("from_my", true) else intent.putExtra("FileSelect", path)
        return Robolectric.buildActivity(RingdroidEditActivity::class.java, intent).setup().get()
    }

    private fun drag(marker: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        marker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x - marker.left - marker.translationX, 1f, 0))
    }

    /** Opens the file, moves both markers to a quarter and to three quarters, saves; returns the frames chosen. */
    private fun trim(editor: RingdroidEditActivity): IntRange {
        waitFor { editor.mSoundFile != null }
        val sound = editor.mSoundFile!!
        val width = editor.binding.waveform.width.toFloat()
        assertTrue(width > 0)
        val end = editor.binding.endtext.text.toString()
        drag(editor.binding.startmarker, width / 4)
        drag(editor.binding.endmarker, width * 3 / 4)
        assertTrue(editor.binding.endtext.text.toString().toDouble() < end.toDouble())
        assertTrue(editor.binding.starttext.text.toString().toDouble() > 0)
        val frames = editor.binding.waveform.xToFrame(width / 4) until editor.binding.waveform.xToFrame(width * 3 / 4)
        assertEquals(frames.first * sound.samplesPerFrame.toDouble() / sound.sampleRate,
            editor.binding.starttext.text.toString().toDouble(), 0.01)
        editor.binding.buttonSave.performClick()
        waitFor { shadowOf(editor).nextStartedActivity?.component?.className == MyRingtones::class.java.name }
        return frames
    }

    private fun ByteArray.latin1() = String(this, Charsets.ISO_8859_1)

    @Test
    fun anMp3IsTrimmedToExactlyTheChosenFramesAndASecondSaveGetsANewName() {
        val source = File("stubs/songs/calm_waves.mp3")
        val editor = editor(source.path)
        waitFor { editor.mSoundFile != null }
        // The host's player decodes nothing: tell it what the device would find in the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        editor.binding.play.performClick()
        assertEquals(R.drawable.ic_pause, shadowOf(editor.binding.play.drawable).createdFromResId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(R.drawable.ic_play, shadowOf(editor.binding.play.drawable).createdFromResId)
        val frames = trim(editor)
        assertTrue(editor.binding.info.text.startsWith("MP3, 22050 Hz"))
        val saved = File(myRingtones, "calm_waves.mp3")
        val cut = SoundFile.create(saved.path)
        assertEquals(frames.count(), cut.numFrames)
        assertTrue(source.readBytes().latin1().contains(saved.readBytes().latin1()))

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
        val saved = File(myRingtones, "tone 1.wav")
        assertTrue(!File(myRingtones, "tone.mp3").exists())
        val cut = SoundFile.create(saved.path)
        assertEquals(frames.count(), cut.numFrames)
        val data = source.readBytes()
        val start = 44 + frames.first * 1024 * 2
        assertTrue(data.copyOfRange(start, start + frames.count() * 1024 * 2).contentEquals(saved.readBytes().copyOfRange(44, saved.length().toInt())))
    }

    @Test
    fun aFileThatIsNotAudioEndsInTheAlertAndOkClosesTheEditor() {
        val fake = File(app.cacheDir, "notes.mp3").apply { writeText("just some text, not an MP3 at all") }
        val unknown = File(app.cacheDir, "notes.txt").apply { writeText("text") }
        for ((file, message) in listOf(fake to R.string.read_error, unknown to R.string.bad_extension_error)) {
            val editor = editor(file.path)
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
            val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals(app.getString(message), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
            alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { editor.isFinishing }
        }
    }
}
