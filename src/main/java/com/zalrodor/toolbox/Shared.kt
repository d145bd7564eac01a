/*
 * Top-level extension helpers for views, fragments, strings and colors. A fragment receives its
 * data as a Model serialized into its arguments under one shared key. It reads the data back by
 * creating the model class reflectively and deserializing that string, so newFragmentInstance and
 * getBundleOfInstance must be used as a pair. The other helpers set fonts, visibility, purse
 * colors, WebView settings and clipboard text, and build MD5 hex digests.
 */
package com.zalrodor.toolbox

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalrodor.provider.R
import com.zalrodor.provider.core.model.Model
import com.zalrodor.provider.core.view.Font
import com.zalrodor.provider.core.view.load
import com.zalrodor.provider.view.fragments.BaseFragment
import java.security.MessageDigest

/**
 * Null counts as false, so only an explicit true picks the first value.
 */
fun <T> Boolean?.ternary(firstStatement: T, secondStatement: T): T {
    return if (this == true) firstStatement else secondStatement
}

fun TextView.setFont(font: Font) {
    typeface = ResourcesCompat.getFont(context, font.res)
}

fun View.toHidden(visible: Boolean) {
    // Passing true hides the view with GONE, so it also gives up its layout space; false shows it.
    visibility = if (visible) View.GONE else View.VISIBLE
}

fun FragmentManager.beginTransactionAndCommit(
    @IdRes parent: Int,
    fragment: Fragment,
    isAddToStack: Boolean = false
) {
    // The fragment's simple class name becomes its tag, so findFragmentByTag can locate it later.
    val transaction = beginTransaction()
        .replace(parent, fragment, fragment.javaClass.simpleName)
    try {
        // When the fragment is not stacked, the current top back-stack entry is popped instead;
        // the catch keeps a failure there from stopping the commit.
        when (isAddToStack) {
            true -> transaction.addToBackStack(fragment.toString())
            else -> popBackStack()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Allows the commit after state has been saved, but then the change can be lost if the
    // activity is later restored.
    transaction.commitAllowingStateLoss()
}

fun <T : BaseFragment> newFragmentInstance(any: Model, clazz: Class<T>): T {
    // The fragment class needs a public no-argument constructor for this reflective creation.
    val fragment = clazz.newInstance()
    val bundle = Bundle().apply {
        putString("@bundle",any.toSerialize())
    }
    fragment.arguments = bundle
    return fragment
}

fun <T : Model> Fragment.getBundleOfInstance(clazz: Class<T>): T? {
    // Returns null when the fragment has no arguments or no @bundle entry.
    return arguments?.getString("@bundle")?.let {
        clazz.newInstance().toDeserialize(it) as T
    }
}



fun ImageView.setColorByPurse(id: Int) {
    // Looks up a color named sdk_zp_purse_ plus the id; an id with no such color, such as 99 when
    // sdk_zp_purse_99 is absent, falls back to sdk_zp_purse_1.
    val resourceId = context.resources.getIdentifier("sdk_zp_purse_$id", "color", context.packageName)
    val color = when (resourceId) {
        0 -> getCompactColor(context, R.color.sdk_zp_purse_1)
        else -> getCompactColor(context, resourceId)
    }
    load(source = ColorDrawable(color), isCircle = true)
}

fun getCompactColor(context: Context, @ColorRes res: Int): Int {
    return ContextCompat.getColor(context, res)
}

fun Context.getCompatColor(@ColorRes res: Int): Int {
    return getCompactColor(this, res)
}


fun String.isValidMobile(): Boolean {
    // Checks only the prefix and the length, so "09123456789" passes and the characters are not
    // checked to be digits.
    return startsWith("09") && length == 11
}

fun String.toPan(): String {
    // Keeps the last eight characters with a dash in the middle, so 1234567812345678 becomes
    // 1234-5678; any other length is returned unchanged.
    if (length != 16) return this
    return StringBuilder(substring(8, length))
        .apply {
            insert(4, '-')
        }
        .toString()
}

fun WebView.load(
    url: String,
    smartWebviewClient: SmartWebviewClient
) {
    settings.domStorageEnabled = true
    settings.javaScriptEnabled = true
    settings.useWideViewPort = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    // The client is attached before loadUrl so that it also sees the first navigation.
    webViewClient = smartWebviewClient
    loadUrl(url)
}

fun String.toMD5(): String {
    // Create MD5 Hash
    val digest = MessageDigest
        .getInstance("MD5")
    digest.update(this.toByteArray())
    val messageDigest = digest.digest()

    // Create Hex String
    val hexString = StringBuilder()
    for (aMessageDigest in messageDigest) {
        // Masking with 0xFF maps negative bytes to 0..255, and the padding keeps two digits, so
        // the byte 10 becomes 0a.
        var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
        while (h.length < 2) h = "0$h"
        hexString.append(h)
    }
    return hexString.toString()
}

fun String.copyToClipboard(context: Context) {
    val clipboard: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("lbl", this))
}

fun String.isValidURI(): Boolean {
    val uri = Uri.parse(this)
    // Both a scheme and a host are required, so mailto:x or a bare path is rejected.
    return !uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty()
}
