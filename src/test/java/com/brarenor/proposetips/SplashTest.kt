/*
 * Checks the launcher path. The package's launch intent names Splash, which after create is full
 * screen with an alpha fade on its icon. Splash starts HomeActivity and finishes itself only after
 * the main looper has run on past its delay.
 */
package com.brarenor.proposetips

import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun launcherGoesFullScreenFadesInItsIconAndOpensHomeAfterThreeSeconds() {
        val app = RuntimeEnvironment.getApplication()
        // This reads the manifest's launcher entry, so the test fails if another activity becomes
        // the launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Splash::class.java.name, launch.component!!.className)
        val controller = Robolectric.buildActivity(Splash::class.java, launch).create()
        val splash = controller.get()
        assertTrue(splash.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        assertTrue(splash.findViewById<ImageView>(R.id.icon).animation is AlphaAnimation)

        // Showing the splash runs the fade-in's frames, which moves the clock on by about 2 s.
        controller.start().resume().visible()
        // After about 2 s of fading nothing has started yet. Idling 3 s more must pass the start
        // delay, so a longer delay would fail this test.
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
