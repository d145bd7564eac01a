/*
 * Shows SafeKeyboardView in a bottom sheet bound to one EditText. show stores the field, the
 * watcher and an InputConnection taken from the field, then shows the sheet through the
 * constructor's FragmentManager. onCreateView hands these and the secret key to the inflated
 * keyboard view, so show must run first or the keyboard gets nulls. isShown blocks a second show
 * until onDestroy resets it.
 */
package com.zalrodor.safekeyboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SafeKeyboardSheet(
    private val fm:FragmentManager? = null,
    private val secretKey:String? = null) : BottomSheetDialogFragment() {


    private var watcher:KeyboardWatcher? = null
    private var edt:EditText? = null
    private var ic:InputConnection? = null
    private var keyboardView:SafeKeyboardView? = null
    var isShown:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root:View = inflater.inflate(R.layout.keyboard_sheet, container, false)
        keyboardView = root.findViewById(R.id.keyboard_x)
        keyboardView?.secretKey = secretKey
        keyboardView?.inputConnection = ic
        keyboardView?.viewFocused = edt
        keyboardView?.keyboardWatcher = watcher
        return root
    }

    override fun onStart() {
        super.onStart()

        val window:Window = dialog!!.window!!
        val layoutParams:WindowManager.LayoutParams = window.attributes
        // A zero dim amount with FLAG_DIM_BEHIND set leaves the screen behind the sheet undimmed.
        layoutParams.dimAmount = 0.0f
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = layoutParams
        // Keep the keyboard out of screenshots and screen recordings
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        super.onDestroy()
        isShown = false
        dismissAllowingStateLoss()
    }

    fun show(edt:EditText, keyboardWatcher:KeyboardWatcher) {
        if (isShown)
            return
        this.edt = edt
        this.watcher = keyboardWatcher
        // A blank EditorInfo is enough here, because only the returned connection is kept and the
        // keyboard edits the field through it.
        ic = edt.onCreateInputConnection(EditorInfo())
        // The FragmentManager must be given to the constructor, because a null one makes !! throw
        // here.
        show(this@SafeKeyboardSheet.fm!!, javaClass.name)
        isShown = true
    }
}
