/*
 * Username plus an avatar whose getter prepends "https:" to the stored value, even when it is
 * empty.
 */
package com.zalrodor.provider.model.response

import com.zalrodor.provider.core.model.Model

class InitAuthenticationInfo : Model() {
    val avatar: String = ""
        get() = "https:$field"
    var username: String = ""
}
