/*
 * Builds the app's home screen: an action bar with a drawer toggle, a navigation drawer, a bottom
 * navigation bar and a list of ten article cards. Items in both menus open store pages, send share
 * chooser intents or show dialogs built from layouts. A list tap opens one of F1 to F10, chosen by
 * row position. Every launch goes through safedk_HomeActivity_startActivity, which logs and drops
 * null intents. The exit dialog is reachable from the bottom Exit item and from Back, both gated
 * by the exit flag.
 */
package com.brarenor.proposetips

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.safedk.android.utils.Logger

class HomeActivity : AppCompatActivity() {
    /**
     * Both exit paths show the confirmation dialog only while this is false; with it true, the
     * bottom Exit item and Back (drawer closed) do nothing.
     */
    var exit:Boolean=false
    private var dwLayout: DrawerLayout? = null
    private var abdToggle: ActionBarDrawerToggle? = null
    private var nView: NavigationView? = null
    /**
     * Built during field initialization, so ApplovinAds receives this activity before onCreate has
     * run.
     */
    var applovinAds = ApplovinAds(this)
    lateinit var mListView: ListView

    /**
     * share and rate hold the same store URI. The bottom Share item sends share as text. The Rate
     * and Update actions open rate, and the drawer Share and Send items send rate as text.
     */
    val share = "market://details?id=com.brarenor.proposetips"
    val rate = "market://details?id=com.brarenor.proposetips"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        //actionbar
        val actionBar: ActionBar? = supportActionBar
        // The !! throws if the theme provides no support action bar; the home button enabled here
        // is the one the drawer toggle draws its indicator on.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.elevation = 0.0f
        //Navigation Drawer
        dwLayout = findViewById<View>(R.id.gmDrawerLayout) as DrawerLayout
        abdToggle = ActionBarDrawerToggle(this, dwLayout, R.string.open, R.string.close)
        // Registering the toggle lets it animate its icon as the drawer slides, and syncState then
        // matches the icon to the drawer's current open or closed state.
        dwLayout!!.addDrawerListener(abdToggle!!)
        abdToggle!!.syncState()
        // The SDK is initialized before the first interstitial request on the next line.
        AppLovinSdk.initializeSdk(this);
        applovinAds.load_Applovin_Interstitial("show")

        //bottom Navigation_view
        val bottomMenu: BottomNavigationView = findViewById(R.id.new_menu)


        // Every branch falls through to the final true, so the tapped item is marked selected,
        // even Exit when its dialog is answered with No.
        bottomMenu.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.Rate ->{
                    Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                    safedk_HomeActivity_startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(rate)))
                }
                R.id.Exit -> {
                    // The dialog cannot be cancelled by Back or an outside tap, so only its three
                    // buttons close it: Yes finishes the activity, No just dismisses, and RATE US
                    // opens the store page.
                    if (!exit) {
                        val dlg = AlertDialog.Builder(this)
                        dlg.setIcon(R.drawable.ic_warning_black)
                        dlg.setTitle("Exit")
                        dlg.setCancelable(false)
                        dlg.setMessage("Please Five Star Rate")
                        dlg.setNeutralButton("RATE US") { dialog, i ->
                            Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT)
                                .show()
                            safedk_HomeActivity_startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(rate)))
                        }
                        dlg.setNegativeButton("No") { dialog, i ->
                        }
                        dlg.setPositiveButton("Yes") { dialog, i ->
                            finish()
                        }
                        dlg.show()
                    }
                }
                R.id.Share -> {
                    val sharIntent = Intent(Intent.ACTION_SEND)
                    sharIntent.type = "text/plain"
                    val shareBody = share
                    val shareSub = "Sample Apps"
                    sharIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    sharIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    safedk_HomeActivity_startActivity(this,Intent.createChooser(sharIntent, "Share"))
                }
                R.id.about -> {
                    val dlg = AlertDialog.Builder(this@HomeActivity)
                    // The dialog inflates the about layout itself; its only button shows a
                    // thank-you toast and then opens the store page.
                    dlg.setView(R.layout.activity_about)
                    dlg.setNeutralButton(R.string.alert) { dialog, which ->
                        Toast.makeText(
                            this,
                            "Thank you for comment",
                            Toast.LENGTH_SHORT
                        ).show()
                        safedk_HomeActivity_startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(rate)))
                    }

                    dlg.show()

                }
            }
            true
        }
        //Navigation-view

        nView = findViewById(R.id.newnavigation_menu) as NavigationView
        // Only the Home branch closes the drawer; every other item leaves it open behind whatever
        // it launches.
        nView!!.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.Home -> {
                    dwLayout!!.closeDrawer(GravityCompat.START)
                }
                R.id.More_app -> {
                    // Unlike the market: URIs used elsewhere, this is a web URL for the developer
                    // listing.
                    safedk_HomeActivity_startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps")))
                }
                R.id.Update -> {
                    Toast.makeText(this@HomeActivity, "update check", Toast.LENGTH_LONG).show()
                    safedk_HomeActivity_startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(rate)))
                }
                R.id.Policy -> {
                    val t = AlertDialog.Builder(this@HomeActivity)
                    t.setView(R.layout.policy)
                    t.show()

                }
                R.id.Rate -> {
                    safedk_HomeActivity_startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(rate)))
                }
                R.id.Share -> {
                    val sharIntent = Intent(Intent.ACTION_SEND)
                    sharIntent.type = "text/plain"
                    val shareBody = rate
                    val shareSub = "Sample Apps"
                    sharIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    sharIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    safedk_HomeActivity_startActivity(this,Intent.createChooser(sharIntent, "Share"))

                }
                R.id.Send -> {
                    val sharIntent = Intent(Intent.ACTION_SEND)
                    sharIntent.type = "text/plain"
                    val shareBody = rate
                    val shareSub = "Sample Apps"
                    sharIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    sharIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    safedk_HomeActivity_startActivity(this,Intent.createChooser(sharIntent, "send"))
                }
            }
            true
        }

        //init-listview with custom adapter
        mListView = findViewById(R.id.listView) as ListView
        // All ten cards share one image reference. Their order fixes which activity a tap opens,
        // so adding or reordering cards needs a matching change in the click listener below.
        val cardList: MutableList<Card?> = ArrayList()
        cardList.add(Card("drawable://2131165355", "How To Impress A Girl You Like"))
        cardList.add(Card("drawable://2131165355", "How to Ask a Girl Out on a Date"))
        cardList.add(Card("drawable://2131165355", "How to Propose a Girl?"))
        cardList.add(Card("drawable://2131165355", "How To Impress A Girl"))
        cardList.add(Card("drawable://2131165355", "How to Impress a Girl: Helpful Tips for You"))
        cardList.add(Card("drawable://2131165355", "How To Impress A Girl - 5 Tips That Work Wonders"))
        cardList.add(Card("drawable://2131165355", "Here are the top 10 tips on how to impress a girl"))
        cardList.add(Card("drawable://2131165355", "How To Impress a Girl - The One Answer"))

        cardList.add(Card("drawable://2131165355", "How To Impress A girl successfully"))
        cardList.add(Card("drawable://2131165355", "How to Propose to the Girl of Your Dreams"))

        val adapter = CustomListAdapter(this, R.layout.activity_cardview, cardList)

        mListView.adapter = adapter



        // The row index picks the target: 0 opens F1 through 9 opening F10, and any index above 9
        // matches no branch. showInter runs after the launch for rows 1, 2, 4, 5, 7 and 9.
        mListView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                if (i == 0) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F1::class.java))
                }

                if (i == 1) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F2::class.java))
                    // With i = 1, showInter's even-position check fails, so this call requests
                    // nothing; of the rows that call it, only 2 and 4 reach the interstitial load.
                    showInter(i)
                }

                if (i == 2) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F3::class.java))
                    showInter(i)
                }

                if (i == 3) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F4::class.java))
                }
                if (i == 4) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F5::class.java))
                    showInter(i)
                }
                if (i == 5) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F6::class.java))
                    showInter(i)
                }
                if (i == 6) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F7::class.java))
                }
                if (i == 7) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F8::class.java))
                    showInter(i)
                }

                if (i == 8) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F9::class.java))
                }

                if (i == 9) {
                    safedk_HomeActivity_startActivity(this, Intent(this, F10::class.java))
                    showInter(i)
                }



        }


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toggle consumes the home-button tap to open or close the drawer; any other item
        // falls through to the default handling.
        return if (abdToggle!!.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it offer the same
        // exit dialog as the bottom Exit item.
        if (dwLayout!!.isDrawerOpen(GravityCompat.START)) {
            dwLayout!!.closeDrawer(GravityCompat.START)
        } else if (!exit) {
            val dlg = AlertDialog.Builder(this)
            dlg.setIcon(R.drawable.ic_warning_black)
            dlg.setTitle("Exit")
            dlg.setCancelable(false)
            dlg.setMessage("Please Five Star Rate")
            dlg.setNeutralButton("RATE US") { dialog, i ->
                Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                safedk_HomeActivity_startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(rate)))
            }
            dlg.setNegativeButton("No") { dialog, i ->
            }
            dlg.setPositiveButton("Yes") { dialog, i ->
                finish()
            }
            dlg.show()
        }
    }

    private fun showInter(position: Int) {

        // Example: position 2 gives 2 % 2 == 0, so the interstitial is requested again; position 5
        // leaves remainder 1, so nothing happens.
        if (position % 2 == 0) {
            applovinAds.load_Applovin_Interstitial("show")
        }

    }

    /**
     * Static launcher shared by every navigation path in this activity.
     */
    companion object {
        @JvmStatic

        fun safedk_HomeActivity_startActivity(activity:HomeActivity, intent:Intent?){
            // Logs a fixed message before each launch; a null intent returns without starting
            // anything.
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/brarenor/proposetips/HomeActivity;->startActivity(Landroid/content/Intent;)V");
            if(intent == null){
                return;
            }
            activity.startActivity(intent);
        }
    }
}
