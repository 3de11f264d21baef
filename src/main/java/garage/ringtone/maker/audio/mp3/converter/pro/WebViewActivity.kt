/*
 * Hosts one WebView for the page handed over by intent.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page named by the "url" extra; back closes it.
 */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val webView = findViewById<WebView>(R.id.webView)
        // A plain WebViewClient keeps followed links inside this view instead of opening a
        // browser.
        webView.webViewClient = WebViewClient()
        // Without the extra, onCreate returns and the page stays blank.
        webView.loadUrl(intent.getStringExtra("url") ?: return)
    }
}
