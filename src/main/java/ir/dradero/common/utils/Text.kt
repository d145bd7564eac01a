package ir.dradero.common.utils

import org.jsoup.Jsoup

/**
 * Strips HTML tags and returns the plain text content using jsoup.
 */
fun String.removeHTML(): String = Jsoup.parse(this).text()
