/*
 * Each subclass fixes a zero-based index, and onCreate reads the entry at that index from both the
 * titles and tips string arrays. Both arrays must therefore follow the order of the home list.
 */
package com.brarenor.proposetips

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A tip screen: the title of the home list's card at position [card] and that card's own tips.
 */
open class TipsActivity(private val card: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tips)
        findViewById<TextView>(R.id.tipsTitle).text = resources.getStringArray(R.array.titles)[card]
        findViewById<TextView>(R.id.tips).text = resources.getStringArray(R.array.tips)[card]
    }
}

/**
 * Fn passes n-1, so F1 shows entry 0. Android builds activities through a no-argument constructor,
 * which these subclasses have and TipsActivity lacks.
 */
class F1 : TipsActivity(0)
class F2 : TipsActivity(1)
class F3 : TipsActivity(2)
class F4 : TipsActivity(3)
class F5 : TipsActivity(4)
class F6 : TipsActivity(5)
class F7 : TipsActivity(6)
class F8 : TipsActivity(7)
class F9 : TipsActivity(8)
class F10 : TipsActivity(9)
