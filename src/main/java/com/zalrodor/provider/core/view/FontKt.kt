@file:JvmName("FontKt")

package com.zalrodor.provider.core.view

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

/**
 * Resolves this Font's resource to a Typeface, falling back to Typeface.DEFAULT when loading
 * returns null.
 */
fun Font.toTypeface(context: Context): Typeface =
    ResourcesCompat.getFont(context, this.res) ?: Typeface.DEFAULT
