/*
 * Callback for key actions and the hashed field value.
 */
package com.zalrodor.safekeyboard

import android.view.View

interface KeyboardWatcher {
    fun onKeyPress(view:View?, actionId:Int)
    fun onChange(view:View?, valueHashed:String?)
}
