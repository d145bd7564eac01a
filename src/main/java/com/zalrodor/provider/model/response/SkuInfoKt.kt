/*
 * Gives Status a display caption; hidden maps to an empty string.
 */
@file:JvmName("SkuInfoKt")

package com.zalrodor.provider.model.response

val SkuInfo.Status.caption: String
    get() = when (this) {
        SkuInfo.Status.optional -> "اختیاری"
        SkuInfo.Status.required -> "اجباری"
        else -> ""
    }
