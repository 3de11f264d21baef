package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import java.io.File
import java.io.IOException
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URL
import java.nio.ByteBuffer
import java.time.Duration

/** Runs the main looper until the condition holds, while background threads do their work. */
fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** The adapter's view of a row, laid out as the screen would. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Serves stubs/ over HTTP on the port of the app's catalog_url setting, as the stub server does. */
object StubServer {
    private var server: HttpServer? = null

    fun start(context: Context) {
        val port = URL(context.getString(R.string.catalog_url)).port
        server = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        } catch (e: BindException) {
            return // the stub from the README is serving already
        }
        server!!.createContext("/") { exchange ->
            // Under /broken/ a file's body breaks off halfway, as when the network drops.
            val broken = exchange.requestURI.path.startsWith("/broken/")
            val file = File("stubs" + exchange.requestURI.path.removePrefix("/broken"))
            if (file.isFile) {
                exchange.sendResponseHeaders(200, file.length())
                val body = file.readBytes()
                exchange.responseBody.write(body, 0, if (broken) body.size / 2 else body.size)
                if (broken) throw IOException("dropped") // the server drops the connection
                exchange.responseBody.close()
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        server!!.start()
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}

/**
 * The host's extractor hands a registered track out in buffer-sized chunks; a device's hands out
 * one sample a read. Here each sample of a track is its KEY_MAX_INPUT_SIZE bytes.
 */
@Implements(MediaExtractor::class)
class OneSampleAReadExtractor : ShadowMediaExtractor() {
    @Implementation
    override fun readSampleData(byteBuf: ByteBuffer, offset: Int): Int {
        val sample = ByteBuffer.allocate(getTrackFormat(getSampleTrackIndex()).getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
        val size = super.readSampleData(sample, 0)
        if (size > 0) byteBuf.put(offset, sample.array(), 0, size)
        return size
    }
}
