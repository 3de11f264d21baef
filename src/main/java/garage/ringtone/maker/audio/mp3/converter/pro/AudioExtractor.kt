package garage.ringtone.maker.audio.mp3.converter.pro

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Copies the chosen tracks of a video (its audio, its video or both) into a new MP4 file with
 * MediaExtractor and MediaMuxer, without re-encoding. readSamples hands the same samples to the
 * editor's SoundFile.
 */
class AudioExtractor {
    /**
     * Selects the chosen tracks of srcPath and gives their formats, by track index, to onTracks,
     * then each of their samples in turn to onSample. Throws IOException when there is no such track.
     */
    @Throws(IOException::class)
    fun readSamples(
        srcPath: String, useAudio: Boolean, useVideo: Boolean,
        onTracks: (Map<Int, MediaFormat>) -> Unit,
        onSample: (track: Int, buffer: ByteBuffer, info: MediaCodec.BufferInfo) -> Unit
    ) {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(srcPath)
            val formats = HashMap<Int, MediaFormat>()
            var bufferSize = 1 shl 20
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("audio/") && useAudio || mime.startsWith("video/") && useVideo) {
                    extractor.selectTrack(i)
                    formats[i] = format
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                    }
                }
            }
            if (formats.isEmpty()) throw IOException("No chosen track in $srcPath")
            onTracks(formats)
            val buffer = ByteBuffer.allocate(bufferSize)
            val info = MediaCodec.BufferInfo()
            while (true) {
                info.offset = 0
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0) break
                info.presentationTimeUs = extractor.sampleTime
                info.flags = extractor.sampleFlags
                onSample(extractor.sampleTrackIndex, buffer, info)
                extractor.advance()
            }
        } finally {
            extractor.release()
        }
    }

    /** Copies the chosen tracks; given samples, only those of their samples, counted in order. */
    @Throws(IOException::class)
    fun VideotoAudio(srcPath: String?, dstPath: String?, useAudio: Boolean, useVideo: Boolean, samples: IntRange = 0..Int.MAX_VALUE) {
        if (srcPath == null || dstPath == null) throw IOException("No source or destination path")
        var muxer: MediaMuxer? = null
        val tracks = HashMap<Int, Int>()
        var index = 0
        try {
            readSamples(srcPath, useAudio, useVideo, { formats ->
                muxer = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).apply {
                    for ((track, format) in formats) tracks[track] = addTrack(format)
                    start()
                }
            }) { track, buffer, info ->
                if (index++ in samples) muxer!!.writeSampleData(tracks.getValue(track), buffer, info)
            }
            muxer?.stop()
        } finally {
            muxer?.release()
        }
    }
}
