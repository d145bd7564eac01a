package ir.dradero.common.utils

/**
 * Both latinDigits forms would compile to the same static signature, so the extension needs its
 * own JVM name.
 */
@JvmName("latinDigitsOf")
fun String.latinDigits(): String = latinDigits(this)

@JvmName("iranMobileOf")
fun String.iranMobile(): String? = iranMobile(this)

@JvmName("smsFourDigitCodeOf")
fun String.smsFourDigitCode(): String? = smsFourDigitCode(this)

/** Converts Persian and Arabic-Indic digits to Western digits. */
fun latinDigits(value: String): String = value.map { c ->
    when (c.code) {
        in 0x06F0..0x06F9 -> ('0'.code + c.code - 0x06F0).toChar()
        in 0x0660..0x0669 -> ('0'.code + c.code - 0x0660).toChar()
        else -> c
    }
}.joinToString("")

/** Returns the canonical 10-digit Iranian mobile number (starting with 9) or null. */
fun iranMobile(value: String): String? {
    // Spaces, dashes, parentheses and direction and joiner marks are removed so pasted numbers
    // still match. One leading 0 is then dropped after any country code, e.g. "09123456789" gives
    // "9123456789".
    val number = latinDigits(value)
        .filterNot { it.isWhitespace() || it in "-()\u200E\u200F\u200C" }
        .let { raw ->
            when {
                // Longer prefixes are checked first, and a bare "98" is dropped only at 12
                // characters, so a local number starting with 98 is kept.
                raw.startsWith("0098") -> raw.drop(4)
                raw.startsWith("+98") -> raw.drop(3)
                raw.length == 12 && raw.startsWith("98") -> raw.drop(2)
                else -> raw
            }
        }
        .let { if (it.startsWith("0")) it.drop(1) else it }

    // Accepts exactly ten digits starting with 9, e.g. "+98 912 345 6789" gives "9123456789".
    return if (Regex("9[0-9]{9}").matches(number)) number else null
}

/**
 * Extracts a 4-digit code, preferring a single one after a Persian or English code label,
 * otherwise the only standalone 4-digit number in the message.
 */
fun smsFourDigitCode(message: String): String? {
    // Digits are normalised first, so both patterns see only Western digits.
    val normalized = latinDigits(message)
    val labelled = Regex(
        "(?:کد(?:\\s*(?:تایید|تأیید|ورود|فعال.?سازی))?|code)\\s*[:：-]?\\s*([0-9]{4})(?![0-9])",
        RegexOption.IGNORE_CASE,
    )
    // Duplicates of the same code count once, and two different labelled codes fall through to the
    // standalone search.
    val marked = labelled.findAll(normalized).map { it.groupValues[1] }.distinct().toList()
    if (marked.size == 1) return marked.single()

    // The digit lookarounds keep four digits inside a longer number, such as 12345, from matching.
    val standalone = Regex("(?<![0-9])[0-9]{4}(?![0-9])")
        .findAll(normalized)
        .map { it.value }
        .distinct()
        .toList()
    // Returns null when there is no four-digit number or more than one distinct one.
    return standalone.singleOrNull()
}
