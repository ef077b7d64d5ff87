/*
 * Robolectric tests of AdSlotLoader over TTAdNative, which answers at once. loadAd gets a blank
 * banner or an error, and attachView puts the banner into the activity's content frame. Clicks on
 * that view come back as AdEventListener calls, which Events records in order. Also covers failing
 * over to a next loader, MraidRequestBlocker and a_2's toString.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.kwad.sdk.utils.b.a_2
import com.sigmob.sdk.mraid2.MraidRequestBlocker
import com.yao.guang.adcore.ad.data.PositionConfigBean
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private class Events : AdEventListener {
        val log = mutableListOf<String>()
        override fun onAdLoaded() { log += "loaded" }
        override fun onAdShowed() { log += "showed" }
        override fun onAdClicked() { log += "clicked" }
        override fun onAdClosed() { log += "closed" }
        override fun onAdFailed(message: String) { log += "failed" }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * A null codeId makes TTAdNative report an error instead of a banner, which the fail-over test
     * relies on.
     */
    private fun loader(codeId: String?, events: Events): AdSlotLoader {
        val item = PositionConfigBean.PositionConfigItem().apply { this.codeId = codeId }
        val config = AdConfig().apply { autoRefreshInterval = 30 }
        return AdSlotLoader(activity, config, item, events, AdContainerHolder { container }, "")
    }

    @Test
    fun bannerLoadsShowsIsClickedAndClosed() {
        val events = Events()
        val loader = loader("banner-1", events)
        loader.loadAd()
        loader.attachView(activity)
        val adView = container.getChildAt(0)
        adView.performClick()
        // showed comes from the banner joining the activity's window in attachView, before the
        // click.
        assertEquals(listOf("loaded", "showed", "clicked"), events.log)
        val info = loader.resultJson as JSONObject
        assertEquals("banner-1", info.getString("code_id"))
        // Built by TTAdManager.getBiddingToken from code id banner-1, ad type 1, and an accepted
        // size 320 wide and 0 high.
        assertEquals("banner-1:1:320x0", loader.biddingToken2)

        adView.performLongClick()
        assertEquals(0, container.childCount)
        assertEquals("closed", events.log.last())
        loader.destroy()
        assertNull(loader.resultJson)
    }

    @Test
    fun aSlotWithoutCodeIdFailsOverToTheNextLoader() {
        val first = Events()
        val next = Events()
        val loader = loader(null, first)
        loader.setNextLoader(loader("banner-2", next))
        loader.loadAd()
        assertEquals(listOf("failed"), first.log)
        // The next loader only loads; nothing attaches its banner, so no showed follows.
        assertEquals(listOf("loaded"), next.log)
    }

    @Test
    fun blockerAnswersBlockedUrlsItself() {
        val blocker = MraidRequestBlocker()
        assertNotNull(blocker.shouldInterceptRequest(null, "file:///sdcard/ad.html"))
        // The file URL gets a non-null response; the https one gets null, which lets the WebView
        // load it.
        assertNull(blocker.shouldInterceptRequest(null, "https://example.com/ad.js"))
    }

    @Test
    fun countersShowInToString() {
        val counters = a_2().apply { bco = 1; bcp = 20; bcq = 300 }
        // The counters are joined with no separator and end in a brace: 1, 20 and 300 give
        // 120300}.
        assertEquals("120300}", counters.toString())
    }
}
