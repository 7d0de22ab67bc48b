/*
 * Runs the app end to end and prints what Home shows. Splash is built from the launch intent, the
 * looper idles until Splash starts Home, and Home is built from that very intent. The action bar
 * title, the card titles and both menus' item titles are then printed.
 */
package com.brarenor.proposetips

import android.view.Menu
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** README's start command, not a test: Splash as the launcher starts it, then Home and what it shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Returns the item titles by index, in menu order.
     */
    private fun titles(menu: Menu) = (0 until menu.size()).map { menu.getItem(it).title }

    @Test
    fun start() {
        // Sends Robolectric's log, including the ad stub's lines, to the console.
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(Splash::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The intent read below exists only once Splash's delayed start has run, which these three
        // seconds allow.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // childCount counts only the rows laid out on screen, which can be fewer than the
        // adapter's count printed below.
        println("${home.supportActionBar!!.title}, ${home.mListView.childCount} cards on screen:")
        for (i in 0 until home.mListView.adapter.count) println("  ${(home.mListView.adapter.getItem(i) as Card).title}")
        println("Bottom bar: " + titles(home.findViewById<BottomNavigationView>(R.id.new_menu).menu))
        println("Drawer: " + titles(home.findViewById<NavigationView>(R.id.newnavigation_menu).menu))
    }
}
