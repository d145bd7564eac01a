/*
 * Replaces every listed substring, ignoring case, then trims the result.
 */
package ir.dradero.common.utils

//region string
fun String.replace(
    inputs: List<String>,
    replaceWith: String = "",
): String {
    var result = this

    inputs.forEach {
        // Each replacement runs on the output of the one before, in list order.
        result = result.replace(it, replaceWith, true)
    }

    return result.trim()
}
//endregion
