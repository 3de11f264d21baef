/*
 * Loads a SoundFile on a background thread, then keeps the selection as two frame indices,
 * startFrame and endFrame, which marker drags, playback and saving all read. updateDisplay is the
 * one place that pushes the selection to the waveform, the marker positions and the time labels,
 * so each change to the frames is followed by it. Playback runs a MediaPlayer on the whole file,
 * seeked to the start, and a delayed Runnable on the main Handler stops it at the end's time.
 * Saving passes the frames and the rounded duration to one of two save threads.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import garage.ringtone.maker.audio.mp3.converter.pro.databinding.TestEditorBinding
import java.io.File
import java.util.Locale

/**
 * The ringtone editor. It opens the file named by FileSelect, FileMyMp3Audio or EditMyRingtones,
 * lets the user move the start and end markers along the waveform, plays the selection and saves
 * it through SaveRingtoneThread, or SaveRingtone2Thread when from_my is set.
 */
class RingdroidEditActivity : AppCompatActivity() {
    lateinit var binding: TestEditorBinding
    /**
     * On the main looper, so the loading thread's results are applied on the UI thread.
     */
    var mHandler: Handler? = null
    var mSoundFile: SoundFile? = null
    var mProgressDialog: ProgressDialog? = null
    var mInfoContent: String? = null
    var savedName: String = ""

    private var mFilename = ""
    private var fromMy = false
    private var startFrame = 0
    private var endFrame = 0
    private var player: MediaPlayer? = null
    /**
     * A single Runnable instance, so stopPlaying can cancel the pending stop by identity.
     */
    private val stopAtEnd = Runnable { stopPlaying() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TestEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mHandler = Handler(Looper.getMainLooper())
        fromMy = intent.getBooleanExtra("from_my", false)
        // The first extra present wins. With none, the name is "", which fails SoundFile.create's
        // extension check and shows bad_extension_error.
        mFilename = intent.getStringExtra("FileSelect")
            ?: intent.getStringExtra("FileMyMp3Audio")
            ?: intent.getStringExtra("EditMyRingtones") ?: ""

        binding.back.setOnClickListener { finish() }
        // A null player means nothing is playing.
        binding.play.setOnClickListener { if (player == null) startPlaying() else stopPlaying() }
        binding.buttonSave.setOnClickListener { saveRingtone() }
        binding.startmarker.setOnTouchListener(MarkerDrag(true))
        binding.endmarker.setOnTouchListener(MarkerDrag(false))
        loadFromFile()
    }

    private fun loadFromFile() {
        mProgressDialog = showProgress(R.string.progress_dialog_loading)
        Thread {
            try {
                val soundFile = SoundFile.create(mFilename)
                mHandler?.post {
                    mProgressDialog?.dismiss()
                    mSoundFile = soundFile
                    startFrame = 0
                    // The selection starts as the whole file.
                    endFrame = soundFile.numFrames
                    binding.waveform.setGains(soundFile.frameGains)
                    mInfoContent = "${soundFile.format}, ${soundFile.sampleRate} Hz, ${formatTime(endFrame)} s"
                    binding.info.text = mInfoContent
                    // The markers are placed once the waveform has its width.
                    binding.waveform.post { updateDisplay() }
                    updateDisplay()
                }
            } catch (e: Exception) {
                // SoundFile.create throws IllegalArgumentException for an extension other than mp3
                // or wav; every other failure, IOException included, gives read_error.
                val message = if (e is IllegalArgumentException) R.string.bad_extension_error else R.string.read_error
                mHandler?.post {
                    mProgressDialog?.dismiss()
                    showFinalAlert(e, message)
                }
            }
        }.start()
    }

    private fun showProgress(messageId: Int): ProgressDialog = ProgressDialog(this).apply {
        setMessage(getString(messageId))
        setCancelable(false)
        show()
    }

    /**
     * frame × samplesPerFrame ÷ sampleRate: for example, MPEG-1 MP3 at 44100 Hz, frame 100 → 100 ×
     * 1152 ÷ 44100 ≈ 2.61 s. Without a file it is 0.
     */
    private fun seconds(frame: Int): Double {
        val soundFile = mSoundFile ?: return 0.0
        return frame.toDouble() * soundFile.samplesPerFrame / soundFile.sampleRate
    }

    /**
     * Locale.US keeps the decimal point a "." whatever the device's language.
     */
    private fun formatTime(frame: Int) = String.format(Locale.US, "%.2f", seconds(frame))

    /**
     * The markers stand beside the selection, inside the waveform's FrameLayout: the start marker
     * just left of the start, the end marker just right of the end, in the room that the
     * waveform's margins leave them.
     */
    private fun updateDisplay() {
        binding.waveform.setSelection(startFrame, endFrame)
        // Subtracting the marker's width puts its right edge on the start.
        binding.startmarker.translationX = binding.waveform.left + binding.waveform.frameToX(startFrame) - binding.startmarker.width
        binding.endmarker.translationX = binding.waveform.left + binding.waveform.frameToX(endFrame)
        binding.starttext.text = formatTime(startFrame)
        binding.endtext.text = formatTime(endFrame)
    }

    /** Drags a marker along the waveform; the start never passes the end, nor the end the start. */
    private inner class MarkerDrag(private val isStart: Boolean) : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (mSoundFile == null) return false
            // The touch's x within the waveform: the marker's layout left plus its translation
            // plus the touch's x inside the marker, minus the waveform's left.
            val frame = binding.waveform.xToFrame(v.left + v.translationX + event.x - binding.waveform.left)
            // Example: with the end at frame 500, dragging the start to 620 gives 500.
            if (isStart) startFrame = frame.coerceAtMost(endFrame) else endFrame = frame.coerceAtLeast(startFrame)
            updateDisplay()
            return true
        }
    }

    private fun startPlaying() {
        // Nothing plays without a file or with an empty selection.
        if (mSoundFile == null || endFrame <= startFrame) return
        player = MediaPlayer().apply {
            setDataSource(mFilename)
            prepare()
            seekTo((seconds(startFrame) * 1000).toInt())
            start()
        }
        binding.play.setImageResource(R.drawable.ic_pause)
        // The stop fires after the selection's length: frames 100 to 300 at 1152 samples and 44100
        // Hz give 7.84 − 2.61 ≈ 5.22 s, so 5224 ms.
        mHandler?.postDelayed(stopAtEnd, ((seconds(endFrame) - seconds(startFrame)) * 1000).toLong())
    }

    private fun stopPlaying() {
        // Cancelling the pending stop keeps an earlier play from cutting a later one short.
        mHandler?.removeCallbacks(stopAtEnd)
        player?.stop()
        player?.release()
        player = null
        binding.play.setImageResource(R.drawable.ic_play)
    }

    private fun saveRingtone() {
        if (mSoundFile == null || endFrame <= startFrame) return
        stopPlaying()
        mProgressDialog = showProgress(R.string.progress_dialog_saving)
        val title = File(mFilename).nameWithoutExtension
        // Rounded to the nearest second: 5.22 s gives 5, 5.6 s gives 6.
        val duration = (seconds(endFrame) - seconds(startFrame) + 0.5).toInt()
        if (fromMy) {
            SaveRingtone2Thread(this, title, startFrame, endFrame, binding, duration).start()
        } else {
            SaveRingtoneThread(this, title, startFrame, endFrame, binding, duration).start()
        }
    }

    /**
     * A path in Downloads/MyRingtones of the app's external files that no file holds yet: the
     * title's letters, digits, spaces, dashes and underscores, then " 1" to " 99" when taken.
     * Null when every one of those names is taken.
     */
    fun makeRingtoneFilename(title: CharSequence, extension: String): String? {
        val dir = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "MyRingtones")
        dir.mkdirs()
        // For example, "Song #1!" gives "Song 1"; a title with nothing left becomes "ringtone".
        val name = title.filter { it.isLetterOrDigit() || it in " -_" }.trim().ifEmpty { "ringtone" }
        for (i in 0 until 100) {
            val file = File(dir, (if (i == 0) "$name" else "$name $i") + extension)
            if (!file.exists()) return file.path
        }
        return null
    }

    fun showFinalAlert(e: Exception, messageResourceId: Int) {
        showFinalAlert(e, resources.getText(messageResourceId))
    }

    /** Shows the failure and closes the editor when the user confirms it. */
    fun showFinalAlert(e: Exception, message: CharSequence) {
        Log.e(TAG, "Editor error: $message", e)
        AlertDialog.Builder(this)
            .setTitle(R.string.alert_title_failure)
            .setMessage(message)
            .setPositiveButton(R.string.alert_ok_button) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    fun afterSavingRingtone(name: CharSequence, path: String?, duration: Int) {
        Log.i(TAG, "Saved $name ($duration s) to $path")
        Toast.makeText(this, R.string.save_success_message, Toast.LENGTH_SHORT).show()
        startActivity(Intent(this, MyRingtones::class.java))
        finish()
    }

    fun afterSavingRingtone2(title: CharSequence, path: String?, duration: Int) {
        // The same follow-up as afterSavingRingtone.
        afterSavingRingtone(title, path, duration)
    }

    override fun onPause() {
        super.onPause()
        // Playback and its pending stop don't outlive the screen.
        stopPlaying()
    }
}
