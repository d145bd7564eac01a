/*
 * Extension helpers for card entry fields: grouping a card number into dash-separated blocks of
 * four, checking it with a Luhn sum, turning the field red when more than 15 digits fail that
 * check, reading an expiry as year and month, and a year conversion. The watcher from
 * enablePanFormat and setPan apply the same dash and color rules. removeDashes undoes the grouping
 * before validation or reading the raw number.
 */
package com.zalrodor.provider.mpg

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zalrodor.provider.mpg.views.listener.OnClickableFocusListener
import java.util.ArrayList
import java.util.Calendar

// Converts a Gregorian year to the matching Jalali year; only the year part of the result is returned.
fun Int.toJalaliYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, this)
    // Date.year counts years since 1900, so 2024 gives 124 here.
    var year = calendar.time.year
    val gregorianYear = year + 1900
    val leapRemainder = gregorianYear % 4
    if (leapRemainder != 0) {
        val dayOffset = if (gregorianYear > 1996 && leapRemainder == 1) 11 else 10
        val day = dayOffset % 30
        val month = dayOffset / 30
        year += 1278
    } else {
        val dayOffset = if (gregorianYear >= 1996) 79 else 80
        if (dayOffset < 0) {
            val days = 0 - dayOffset
            if (days <= 186) {
                val day = days % 31
                val month = days / 31
            } else {
                val rest = -186 - dayOffset
                val day = rest % 30
                val month = rest / 30
            }
            year += 1279
        } else {
            year += 1278
        }
    }
    // For 2024 the leap branch adds 1278 to 124 and the final +1 returns 1403; 2023 returns 1402.
    return year + 1
}

fun String.removeDashes(): String {
    // Trims first, so "1234-5678 " becomes "12345678".
    return trim().replace("-", "")
}

fun String.insertSeparator(separator: Char = '-', length: Int = 4): String {
    val splited = ArrayList<String>()
    var i = 0
    val len = this.length
    while (i < len) {
        // The last chunk may be shorter: "1234567890" gives "1234", "5678" and "90", joined as
        // "1234-5678-90" once the trailing separator is dropped.
        splited.add(this.substring(i, len.coerceAtMost(i + length)))
        i += length
    }
    val builder = StringBuilder()
    splited.forEach {
        builder.append(it).append(separator)
    }
    return builder.toString().removeSuffix("-")
}

fun AppCompatEditText.getPanWithoutDash(): String {
    return text.toString().removeDashes()
}

// Luhn checksum over the card number digits
fun String.isValidPan() = run {
    // Dashes are stripped; any other non-digit character makes toInt throw NumberFormatException.
    val pan = this.replace("-", "")
    var sum = 0
    var alt = false
    for (i in pan.length - 1 downTo 0) {
        var digit = pan.substring(i, i + 1).toInt()
        // Every second digit from the right is doubled, and digit % 10 + 1 equals subtracting 9
        // for 10 to 18, so 16 becomes 7.
        if (alt) {
            digit *= 2
            if (digit > 9) {
                digit = digit % 10 + 1
            }
        }
        alt = !alt
        sum += digit
    }
    // Empty input leaves sum at 0 and counts as valid.
    sum % 10 == 0
}

fun AppCompatEditText.enablePanFormat() = this.addTextChangedListener(object : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        try {
            if (s.isNotEmpty()) {
                // Lengths 5, 10, 15 and 20 are where a character follows a full group of four, so
                // "12345" becomes "1234-5".
                if (s.length % 5 == 0) {
                    // lastChar is read before any edit, so the digit check below still sees the
                    // typed character.
                    val lastChar = s[s.length - 1]
                    if ("-" == lastChar.toString()) {
                        // A dash typed at a group boundary is dropped.
                        s.delete(s.length - 1, s.length)
                    }
                    if (Character.isDigit(lastChar) && TextUtils.split(s.toString(), "-").size <= 19) {
                        // Editing s runs afterTextChanged again, but the new length (6, 11, ...)
                        // is not a multiple of 5, so it stops there.
                        s.insert(s.length - 1, "-")
                    }
                }
            }
            // Turns red only after more than 15 digits are present and Luhn fails, so a number
            // still being typed stays black.
            val color = if (s.toString().removeDashes().let { it.length > 15 && !it.isValidPan() })
                android.R.color.holo_red_dark
            else android.R.color.black
            setTextColor(ContextCompat.getColor(this@enablePanFormat.context, color))
        } catch (e: Exception) {
            // Any failure is printed and swallowed, leaving the text as edited so far.
            e.printStackTrace()
        }
    }
})

fun AppCompatEditText.setupClickableFocus(onClickableFocusListener: OnClickableFocusListener) {
    // The soft keyboard does not open on focus; clicks, focus changes and the text-selection
    // action mode all go to the one listener, and focus is cleared so the field starts unfocused.
    showSoftInputOnFocus = false
    customSelectionActionModeCallback = onClickableFocusListener
    setOnClickListener(onClickableFocusListener)
    onFocusChangeListener = onClickableFocusListener
    clearFocus()
}

fun AppCompatEditText.setPan(pan: String, length: Int = 4) {
    // Same red or black rule as the watcher, decided before the dashes are added.
    val color = if (pan.length > 15 && !pan.isValidPan())
        android.R.color.holo_red_dark
    else android.R.color.black
    setTextColor(ContextCompat.getColor(this.context, color))
    setText(pan.insertSeparator('-', length))
}

// The field holds the expiry as "year/month"
fun AppCompatEditText.toExpiryDate(): ExpiryDate? {
    // Text "25/08" splits into year "25" and month "08"; without a slash both parts get the whole
    // text.
    val listOfExpiry = this.text?.split("/")
    val month = listOfExpiry?.last()?.trim().toString()
    val year = listOfExpiry?.first()?.trim().toString()
    // Null only when the field has no text object.
    return listOfExpiry?.run { ExpiryDate(month, year) }
}

/**
 * True for null text as well as empty text.
 */
fun AppCompatEditText.isEmpty() = text.isNullOrEmpty()
