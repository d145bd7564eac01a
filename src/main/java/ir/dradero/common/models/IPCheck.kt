/*
 * Wraps one JSON field, iran, which is read as a String rather than a boolean.
 */
package ir.dradero.common.models

data class IPCheck(
    val iran: String,
)
