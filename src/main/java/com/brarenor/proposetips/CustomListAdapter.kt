package com.brarenor.proposetips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

/**
 * Shows each card in a row inflated from the given layout: the drawable its picture names, and its
 * title.
 */
class CustomListAdapter(context: Context, private val resource: Int, cards: List<Card?>) :
    ArrayAdapter<Card?>(context, resource, cards) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        // A null card throws here, so the list must hold no nulls even though its type allows
        // them.
        val card = getItem(position)!!
        row.findViewById<ImageView>(R.id.cardImage).setImageResource(card.imgURL.removePrefix("drawable://").toInt())
        row.findViewById<TextView>(R.id.cardTitle).text = card.title
        return row
    }
}
