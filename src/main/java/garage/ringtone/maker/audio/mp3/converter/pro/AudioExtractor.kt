package garage.ringtone.maker.audio.mp3.converter.pro

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Copies the chosen tracks of a video (its audio, its video or both) into a new MP4 file with
 * MediaExtractor and MediaMuxer, without re-encoding.
 */
class AudioExtractor {
    @Throws(IOException::class)
    fun VideotoAudio(srcPath: String?, dstPath: String?, useAudio: Boolean, useVideo: Boolean) {
        if (srcPath == null || dstPath == null) throw IOException("No source or destination path")
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(srcPath)
            val muxer = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val tracks = HashMap<Int, Int>()
            var bufferSize = 1 shl 20
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("audio/") && useAudio || mime.startsWith("video/") && useVideo) {
                    extractor.selectTrack(i)
                    tracks[i] = muxer.addTrack(format)
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                    }
                }
            }
            if (tracks.isEmpty()) {
                muxer.release()
                throw IOException("No track to copy in $srcPath")
            }
            val buffer = ByteBuffer.allocate(bufferSize)
            val info = MediaCodec.BufferInfo()
            muxer.start()
            while (true) {
                info.offset = 0
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0) break
                info.presentationTimeUs = extractor.sampleTime
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                extractor.advance()
            }
            muxer.stop()
            muxer.release()
        } finally {
            extractor.release()
        }
    }
}
