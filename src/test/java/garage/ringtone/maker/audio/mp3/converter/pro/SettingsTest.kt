/*
 * Checks SettingsActivity: the version and build labels, the privacy row, the mail row and the
 * rate-us dialog rules. The privacy row opens WebViewActivity with a "url" extra, which its
 * WebView then loads. The mail row copies the address to the clipboard and shows a toast. rate()
 * opens the dialog, sets the ScaleRatingBar rating and presses Submit, then returns the dialog so
 * a test can check whether it closed. "RateUsBoolean" in "myPrefs" records that a rating was
 * accepted.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import garage.ringtone.maker.audio.mp3.converter.pro.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    @Test
    fun versionRowsPageLinksAndTheMailRow() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("1.0", settings.findViewById<TextView>(R.id.version_text).text)
        assertEquals("1", settings.findViewById<TextView>(R.id.build_text).text)
        settings.findViewById<View>(R.id.PrivacyPolicy).performClick()
        val page = shadowOf(settings).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://ringtone-app.example/privacy-policy/", page.getStringExtra("url"))
        // The started intent is passed in, so the web activity reads the same "url" extra.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        assertEquals(page.getStringExtra("url"), shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        settings.findViewById<View>(R.id.mail).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("support@ringtone-app.example", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Email: support@ringtone-app.example copied", ShadowToast.getTextOfLatestToast())
    }

    private fun rate(settings: SettingsActivity, stars: Float): android.app.Dialog {
        settings.findViewById<View>(R.id.RateUs).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<ScaleRatingBar>(R.id.scaleRatingBar).rating = stars
        dialog.findViewById<View>(R.id.Submit).performClick()
        return dialog
    }

    @Test
    fun ratingRulesNoStarsKeepsTheDialogLowStoresHighStoresAndOpensTheMarketCloseStoresNothing() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Submitting zero stars keeps the dialog open and stores nothing.
        assertTrue(rate(settings, 0f).isShowing)
        assertFalse(prefs.contains("RateUsBoolean"))

        settings.findViewById<View>(R.id.RateUs).performClick()
        // The close icon dismisses the dialog without storing anything.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imageCloseRate).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(prefs.contains("RateUsBoolean"))

        // Two stars close the dialog and store the flag, but start no activity.
        assertFalse(rate(settings, 2f).isShowing)
        assertTrue(prefs.getBoolean("RateUsBoolean", false))
        assertNull(shadowOf(settings).nextStartedActivity)

        // Clearing prefs makes the flag checked below come from the five-star submit alone.
        prefs.edit().clear().commit()
        assertFalse(rate(settings, 5f).isShowing)
        assertTrue(prefs.getBoolean("RateUsBoolean", false))
        val market = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        // Five stars also open the store's details page for this app's own package.
        assertEquals("market://details?id=${app.packageName}", market.dataString)
    }
}
