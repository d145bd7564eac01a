/*
 * Holds one wallet's display data, with getColor returning the parsed color or null if parsing
 * fails.
 */
package com.zalrodor

import android.graphics.Color

data class Wallet(
    val walletId: Int,
    val name: String,
    val symbol: String,
    private val color: String,
    val balance: Float
) {
    fun getColor(): Int? = runCatching { Color.parseColor(color) }.getOrNull()
}
