/*
 * Shows a fullscreen splash whose icon fades in, then posts a delayed task that opens HomeActivity
 * after 3000 ms and finishes the splash. onDestroy clears that handler, so the launch only happens
 * while the splash is still alive.
 */
package com.brarenor.proposetips

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.safedk.android.utils.Logger

class Splash : AppCompatActivity() {
    private var imageview: ImageView? = null
    /**
     * Created with the activity on the main thread, so the delayed launch also runs on the UI
     * thread.
     */
    private val handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.splash)
        imageview = findViewById(R.id.icon)
        val animationFadeIn =AnimationUtils.loadAnimation(this, R.anim.textanimcode)
        imageview!!.animation= animationFadeIn
        // finish() after the launch drops the splash from the back stack, so Back from
        // HomeActivity does not return here.
        handler.postDelayed({
            safedk_Splash_startActivity(this,Intent(this, HomeActivity::class.java))
            finish()
        }, 3000)

    }

    // Closing the splash (Back) within the 3000 ms cancels the hand-off, so HomeActivity does not open.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Logs a fixed message, then starts the intent unless it is null.
     */
    companion object {
        @JvmStatic

        fun safedk_Splash_startActivity(activity:Splash, intent:Intent?){
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/brarenor/proposetips/Splash;->startActivity(Landroid/content/Intent;)V");
            if(intent == null){
                return;
            }
            activity.startActivity(intent);
        }
    }
}
