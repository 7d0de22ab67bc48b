/*
 * Drives HomeActivity under Robolectric and checks where each user action leads: card clicks open
 * the matching tip screen, interstitials appear at set points, bottom-bar and drawer items start
 * store, share or dialog actions, and back closes the drawer before asking to exit. Each test
 * builds its own home through the lazy property. The helpers consume the next started intent, the
 * latest dialog or toast, and the log lines that the ad stub writes.
 */
package com.brarenor.proposetips

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val store = "market://details?id=com.brarenor.proposetips"
    /**
     * The property is lazy so a test that never reads it starts no HomeActivity and logs no
     * start-up ad. setup() runs the activity through resume.
     */
    private val home by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }
    private val drawer by lazy { home.findViewById<DrawerLayout>(R.id.gmDrawerLayout) }

    /**
     * Each call removes the oldest started intent, so successive asserts read starts in order. A
     * missing start fails here with a null error.
     */
    private fun next(): Intent = shadowOf(home).nextStartedActivity

    private fun assertStorePage() = assertEquals(Uri.parse(store), next().data)

    /**
     * The started intent carries the send intent under EXTRA_INTENT, the way a chooser does, and
     * the store link is that inner intent's text.
     */
    private fun assertSharesStoreLink() =
        assertEquals(store, next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // The click's follow-up work is posted to the main looper, so the looper is drained before
        // asserting.
        ShadowLooper.idleMainLooper()
    }

    /** Draws the frames of the drawer's slide, which Robolectric does not draw by itself. */
    private fun settle() = repeat(10) {
        // Ten steps of 100 ms move the clock on by 1 s in all.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        home.window.decorView.draw(Canvas())
    }

    /**
     * This counts show log lines, so an ad that is loaded but not shown adds nothing.
     */
    private fun adsShown() = ShadowLog.getLogsForTag("AppLovin").size

    @Test
    fun listShowsTenCardsAndEachOpensItsOwnTipScreen() {
        val list = home.mListView
        assertEquals(10, list.adapter.count)
        val tips = HashSet<CharSequence>()
        for (i in 0 until 10) {
            val row = list.adapter.getView(i, null, list)
            assertNotNull(row.findViewById<ImageView>(R.id.cardImage).drawable)
            // Position i must start F(i+1). That same intent then builds the screen, whose title
            // must equal the row's title.
            list.performItemClick(row, i, i.toLong())
            val opened = next()
            assertEquals("com.brarenor.proposetips.F${i + 1}", opened.component!!.className)
            val screen = Robolectric.buildActivity(Class.forName(opened.component!!.className).asSubclass(Activity::class.java), opened).setup().get()
            assertEquals(row.findViewById<TextView>(R.id.cardTitle).text, screen.findViewById<TextView>(R.id.tipsTitle).text)
            tips.add(screen.findViewById<TextView>(R.id.tips).text)
        }
        // Ten distinct tip texts mean no two screens share their tips.
        assertEquals(10, tips.size)
    }

    @Test
    fun homeShowsAnInterstitialAtStartAndAfterCardsTwoAndFourOnly() {
        val list = home.mListView
        // One ad comes from start-up. A click at position 2 adds one, and a click at position 5
        // adds none.
        assertEquals(1, adsShown())
        list.performItemClick(null, 2, 2)
        assertEquals(2, adsShown())
        list.performItemClick(null, 5, 5)
        assertEquals(2, adsShown())
    }

    @Test
    fun interstitialIsNotShownBeforeTheSdkIsInitializedNorWhenOnlyLoaded() {
        val splash = Robolectric.buildActivity(Splash::class.java).create().get()
        // Home is never built here. Before initializeSdk the load fails, so "show" logs nothing,
        // and after it the "load" mode gets an ad but does not show it.
        ApplovinAds(splash).load_Applovin_Interstitial("show")
        AppLovinSdk.initializeSdk(splash)
        ApplovinAds(splash).load_Applovin_Interstitial("load")
        assertEquals(0, adsShown())
    }

    @Test
    fun bottomBarRatesSharesAsksBeforeExitAndShowsAbout() {
        val bar = home.findViewById<BottomNavigationView>(R.id.new_menu).menu
        bar.performIdentifierAction(R.id.Rate, 0)
        assertEquals("Please Five Star Rate", ShadowToast.getTextOfLatestToast())
        assertStorePage()
        bar.performIdentifierAction(R.id.Share, 0)
        assertSharesStoreLink()
        bar.performIdentifierAction(R.id.Exit, 0)
        val exit = dialog()
        // Back must not dismiss the exit dialog.
        exit.onBackPressed()
        assertTrue(exit.isShowing)
        click(exit, AlertDialog.BUTTON_NEUTRAL)
        assertStorePage()
        bar.performIdentifierAction(R.id.about, 0)
        // The about dialog's neutral button both toasts and opens the store page.
        click(dialog(), AlertDialog.BUTTON_NEUTRAL)
        assertEquals("Thank you for comment", ShadowToast.getTextOfLatestToast())
        assertStorePage()
    }

    @Test
    fun drawerOpensFromTheHomeButtonAndEachItemDoesItsJob() {
        // android.R.id.home is the action bar's home button, and true means the activity handled
        // it.
        assertTrue(home.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val menu = home.findViewById<NavigationView>(R.id.newnavigation_menu).menu
        menu.performIdentifierAction(R.id.Home, 0)
        settle()
        assertFalse(drawer.isDrawerVisible(GravityCompat.START))
        // The Home item only closes the drawer and starts nothing.
        assertNull(shadowOf(home).nextStartedActivity)
        menu.performIdentifierAction(R.id.More_app, 0)
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"), next().data)
        menu.performIdentifierAction(R.id.Update, 0)
        assertEquals("update check", ShadowToast.getTextOfLatestToast())
        assertStorePage()
        menu.performIdentifierAction(R.id.Policy, 0)
        assertTrue(dialog().isShowing)
        menu.performIdentifierAction(R.id.Rate, 0)
        assertStorePage()
        menu.performIdentifierAction(R.id.Share, 0)
        assertSharesStoreLink()
        // Send shares the same store link as Share.
        menu.performIdentifierAction(R.id.Send, 0)
        assertSharesStoreLink()
    }

    @Test
    fun backClosesAnOpenDrawerBeforeAskingToExit() {
        // The drawer opens without animation, so it is open at once. Only the second back, with
        // the drawer already closed, may show the exit dialog.
        drawer.openDrawer(GravityCompat.START, false)
        home.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerVisible(GravityCompat.START))
        assertNull(ShadowDialog.getLatestDialog())
        home.onBackPressed()
        assertTrue(dialog().isShowing)
    }

    @Test
    fun exitDialogNoKeepsTheAppAndYesFinishesIt() {
        home.onBackPressed()
        click(dialog(), AlertDialog.BUTTON_NEGATIVE)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        // Negative leaves the activity running, and positive finishes it.
        click(dialog(), AlertDialog.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }
}
