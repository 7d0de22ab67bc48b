package com.brarenor.proposetips

/**
 * One card of the home list: its picture, "drawable://" followed by a drawable id, and its title.
 */
class Card(val imgURL: String, val title: String)
