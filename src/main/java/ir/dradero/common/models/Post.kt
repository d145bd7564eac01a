/*
 * Wraps a single Acf value read from the JSON key "acf".
 */
package ir.dradero.common.models

data class Post(
    val acf: Acf
)
