/*
 * Builds the inclusive range from..to as a list, optionally in random order; the list is empty
 * when from is greater than to.
 */
package com.zalrodor.safekeyboard.toolbox

class NumberGenerator {

    fun getNumbers(from: Int, to: Int, isShuffle: Boolean = false): ArrayList<Int> {
        val result = mutableListOf<Int>()
        for (i in (from..to)) {
            result.add(i)
        }
        if (isShuffle) {
            result.shuffle()
        }
        return ArrayList(result)
    }
}
