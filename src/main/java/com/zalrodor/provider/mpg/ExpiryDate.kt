/*
 * Pairs a card expiry month and year as strings, with equality and hashing by both values.
 */
package com.zalrodor.provider.mpg

class ExpiryDate(val month: String, val year: String) {

    /**
     * Complete only when both parts are non-empty; a blank like " " counts as present.
     */
    fun isComplete() = month.isEmpty().not() && year.isEmpty().not()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpiryDate) return false
        if (month != other.month) return false
        return year == other.year
    }

    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + year.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateSplited(month=$month, year=$year)"
    }
}
