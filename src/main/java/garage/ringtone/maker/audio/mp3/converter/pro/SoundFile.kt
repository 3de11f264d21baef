package garage.ringtone.maker.audio.mp3.converter.pro

import android.media.MediaFormat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The editor's sound file: an MP3 read frame by frame (an ID3v2 tag and lame's Xing or Info frame
 * skipped, each frame's length from its header, each followed by the next frame or the end), a
 * 16-bit PCM WAV split into frames of a fixed number of samples, or else the audio track that
 * MediaExtractor finds, one frame a sample. Each frame has a gain for the waveform; a run of
 * frames can be written back out.
 */
class SoundFile private constructor(private val path: String, private val bytes: ByteArray, val isWav: Boolean) {
    var numFrames = 0
        private set
    var sampleRate = 0
        private set
    var samplesPerFrame = 0
        private set
    var channels = 0
        private set
    lateinit var frameGains: IntArray
        private set
    private lateinit var frameOffsets: IntArray
    private lateinit var frameLens: IntArray
    /** The MIME type of an audio track that MediaExtractor read; null for MP3 frames and WAV. */
    private var mime: String? = null

    val format: String
        get() = mime ?: if (isWav) "WAV" else "MP3"

    companion object {
        private const val WAV_SAMPLES_PER_FRAME = 1024
        private val MPEG1_BITRATES = intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)
        private val MPEG2_BITRATES = intArrayOf(0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160)
        private val MPEG1_RATES = intArrayOf(44100, 48000, 32000)

        /**
         * Throws IllegalArgumentException for a type other than MP3 or WAV, and IOException for a
         * file that can't be read as its type.
         */
        fun create(path: String): SoundFile {
            val ext = path.substringAfterLast('.', "").lowercase()
            require(ext == "mp3" || ext == "wav") { "Unsupported file type: $path" }
            val file = SoundFile(path, File(path).readBytes(), ext == "wav")
            if (file.isWav) file.readWav() else file.readMp3()
            if (file.numFrames == 0 && !file.isWav) file.readTrack()
            if (file.numFrames == 0) throw IOException("No audio frames in $path")
            return file
        }
    }

    private fun u(pos: Int) = bytes[pos].toInt() and 0xFF

    /** The Layer III frame header at pos, or 0 when none stands there. */
    private fun header(pos: Int): Int {
        if (pos + 4 > bytes.size) return 0
        val h = (u(pos) shl 24) or (u(pos + 1) shl 16) or (u(pos + 2) shl 8) or u(pos + 3)
        val version = (h ushr 19) and 3 // 0: MPEG 2.5, 2: MPEG 2, 3: MPEG 1
        val bitrateIndex = (h ushr 12) and 15
        return if (h ushr 21 != 0x7FF || version == 1 || (h ushr 17) and 3 != 1 ||
            bitrateIndex == 0 || bitrateIndex == 15 || (h ushr 10) and 3 == 3
        ) 0 else h
    }

    private fun readMp3() {
        var pos = 0
        if (bytes.size >= 10 && bytes[0] == 'I'.code.toByte() && bytes[1] == 'D'.code.toByte() && bytes[2] == '3'.code.toByte()) {
            val tagSize = (u(6) shl 21) or (u(7) shl 14) or (u(8) shl 7) or u(9)
            pos = 10 + tagSize + if (u(5) and 0x10 != 0) 10 else 0
        }
        val offsets = ArrayList<Int>()
        val lens = ArrayList<Int>()
        val gains = ArrayList<Int>()
        while (pos + 4 <= bytes.size) {
            val h = header(pos)
            if (h == 0) {
                pos++ // not a Layer III frame header: look further
                continue
            }
            val version = (h ushr 19) and 3
            val mpeg1 = version == 3
            val rate = MPEG1_RATES[(h ushr 10) and 3] shr (3 - version).coerceAtMost(2)
            val bitrate = (if (mpeg1) MPEG1_BITRATES else MPEG2_BITRATES)[(h ushr 12) and 15] * 1000
            val len = (if (mpeg1) 144 else 72) * bitrate / rate + ((h ushr 9) and 1)
            // A frame is followed by the next one's header or by the end; an ID3v1 tag counts as the end.
            val next = pos + len
            val id3v1 = next + 128 == bytes.size && String(bytes, next, 3, Charsets.ISO_8859_1) == "TAG"
            if (next > bytes.size || next < bytes.size && !id3v1 && header(next) == 0) {
                pos++
                continue
            }
            if (offsets.isEmpty()) {
                sampleRate = rate
                samplesPerFrame = if (mpeg1) 1152 else 576
                channels = if ((h ushr 6) and 3 == 3) 1 else 2
            }
            val sideInfo = pos + 4 + if ((h ushr 16) and 1 == 0) 2 else 0
            // lame's first frame holds its Xing or Info tag, and no sound, after the side information.
            val tag = sideInfo + if (mpeg1) (if (channels == 1) 17 else 32) else (if (channels == 1) 9 else 17)
            if (offsets.isEmpty() && tag + 4 <= next && String(bytes, tag, 4, Charsets.ISO_8859_1) in listOf("Xing", "Info")) {
                pos = next
                continue
            }
            // The first granule's global_gain, read from the side information.
            val bit = if (mpeg1) (if (channels == 1) 39 else 41) else (if (channels == 1) 30 else 31)
            val word = (u(sideInfo + bit / 8) shl 8) or u(sideInfo + bit / 8 + 1)
            gains.add((word shr (8 - bit % 8)) and 0xFF)
            offsets.add(pos)
            lens.add(len)
            pos = next
        }
        frameOffsets = offsets.toIntArray()
        frameLens = lens.toIntArray()
        frameGains = gains.toIntArray()
        numFrames = offsets.size
    }

    private fun readWav() {
        val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") {
            throw IOException("Not a WAV file")
        }
        var pos = 12
        var bits = 0
        var pcm = false
        var dataStart = -1
        var dataLen = 0
        while (pos + 8 <= bytes.size) {
            val len = buf.getInt(pos + 4)
            when (String(bytes, pos, 4)) {
                "fmt " -> {
                    pcm = buf.getShort(pos + 8).toInt() == 1
                    channels = buf.getShort(pos + 10).toInt()
                    sampleRate = buf.getInt(pos + 12)
                    bits = buf.getShort(pos + 22).toInt()
                }
                "data" -> {
                    dataStart = pos + 8
                    dataLen = minOf(len, bytes.size - dataStart)
                }
            }
            if (len < 0) break
            pos += 8 + len + (len and 1)
        }
        if (!pcm || bits != 16 || channels < 1 || sampleRate <= 0 || dataStart < 0) {
            throw IOException("Not a 16-bit PCM WAV file")
        }
        samplesPerFrame = WAV_SAMPLES_PER_FRAME
        val frameBytes = samplesPerFrame * channels * 2
        numFrames = (dataLen + frameBytes - 1) / frameBytes
        frameOffsets = IntArray(numFrames) { dataStart + it * frameBytes }
        frameLens = IntArray(numFrames) { minOf(frameBytes, dataStart + dataLen - frameOffsets[it]) }
        frameGains = IntArray(numFrames) { frame ->
            // Root mean square of the frame's samples, scaled to 0..255.
            var sum = 0.0
            val count = frameLens[frame] / 2
            for (i in 0 until count) {
                val s = buf.getShort(frameOffsets[frame] + 2 * i).toDouble()
                sum += s * s
            }
            if (count == 0) 0 else (sqrt(sum / count) / 128).toInt().coerceAtMost(255)
        }
    }

    /**
     * The audio track of another container, such as the MPEG-4 audio of a video: each sample is a
     * frame, and its size in bytes stands for its gain, as nothing here decodes it.
     */
    private fun readTrack() {
        val sizes = ArrayList<Int>()
        var durationUs = 0L
        AudioExtractor().readSamples(path, true, false, { formats ->
            val format = formats.values.first()
            mime = format.getString(MediaFormat.KEY_MIME)
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            durationUs = format.getLong(MediaFormat.KEY_DURATION)
        }) { _, _, info -> sizes.add(info.size) }
        numFrames = sizes.size
        frameGains = sizes.toIntArray()
        if (numFrames > 0) samplesPerFrame = (durationUs * sampleRate / 1e6 / numFrames).roundToInt()
    }

    private fun frameRun(startFrame: Int, numFrames: Int): IntRange {
        val start = startFrame.coerceIn(0, this.numFrames)
        return start until (start + numFrames).coerceIn(start, this.numFrames)
    }

    /**
     * Writes numFrames frames from startFrame: MP3 frames as an MP3 file, an extracted track's
     * samples as MPEG-4 through MediaMuxer. A WAV source can't be.
     */
    fun WriteFile(outputFile: File, startFrame: Int, numFrames: Int) {
        if (isWav) throw IOException("A WAV source is not written as MP3")
        if (mime != null) return AudioExtractor().VideotoAudio(path, outputFile.path, true, false, frameRun(startFrame, numFrames))
        FileOutputStream(outputFile).use { out ->
            for (frame in frameRun(startFrame, numFrames)) {
                out.write(bytes, frameOffsets[frame], frameLens[frame])
            }
        }
    }

    /** Writes the samples of numFrames frames from startFrame as a 16-bit PCM WAV file. */
    fun WriteWAVFile(outputFile: File, startFrame: Int, numFrames: Int) {
        if (!isWav) throw IOException("MP3 frames are not decoded to WAV")
        val run = frameRun(startFrame, numFrames)
        val dataLen = run.sumOf { frameLens[it] }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + dataLen).put("WAVEfmt ".toByteArray())
        header.putInt(16).putShort(1).putShort(channels.toShort()).putInt(sampleRate)
        header.putInt(sampleRate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
        header.put("data".toByteArray()).putInt(dataLen)
        FileOutputStream(outputFile).use { out ->
            out.write(header.array())
            for (frame in run) {
                out.write(bytes, frameOffsets[frame], frameLens[frame])
            }
        }
    }
}
