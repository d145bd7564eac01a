/*
 * Numeric keypad whose digit keys get their labels in random order each time the layout is built.
 * onFinishInflate inflates keyboard_view, takes a list for 0 to 9 from NumberGenerator and walks
 * the button tree, wiring each child to onClick. A digit tap commits text through the
 * InputConnection, reads back the whole field, hashes it with TFactorEncryptor and secretKey, and
 * passes the hash to the KeyboardWatcher. The backspace, ok and next buttons send IME actions
 * instead.
 */
package com.zalrodor.safekeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalrodor.provider.core.view.Font
import com.zalrodor.provider.core.view.toTypeface
import com.zalrodor.safekeyboard.toolbox.NumberGenerator
import com.zalrodor.safekeyboard.toolbox.TFactorEncryptor
import java.security.SecureRandom

class SafeKeyboardView @JvmOverloads constructor(context: Context?, attrs:AttributeSet? = null, defStyleAttr:Int = 0, defStyleRes:Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {


    var viewFocused: View? = null
    var keyboardWatcher:KeyboardWatcher? = null
    internal var secretKey:String? = null
    internal var inputConnection: InputConnection? = null


    private lateinit var numbers: ArrayList<Int>
    private var valueHashed:String? = null
    private val random:SecureRandom = SecureRandom()


    override fun onClick(v: View?) {
        if (inputConnection == null)
            return
        // Any view without a tag stops here, so backspace, ok and next only act if the layout
        // gives them a tag.
        if (v?.tag == null)
            return
        if (v.id == R.id.btn_backspace) {
            // Deletes one character before the cursor and none after it.
            inputConnection?.deleteSurroundingText(1, 0)
            keyboardWatcher?.onKeyPress(v, EditorInfo.IME_ACTION_PREVIOUS)
            return
        }
        if (v.id == R.id.btn_ok) {
            keyboardWatcher?.onKeyPress(v, EditorInfo.IME_ACTION_DONE)
            return
        }
        if (v.id == R.id.btn_next) {
            keyboardWatcher?.onKeyPress(v, EditorInfo.IME_ACTION_NEXT)
            return
        }


        val text:String = v.tag.toString()
        inputConnection?.commitText(text, 1)
        // Reads back the full field after the commit, so the hash covers the whole entry and not
        // just this digit. A null result becomes the string "null".
        val extractedText:String = inputConnection?.getExtractedText(ExtractedTextRequest(), 0)?.text.toString()
        valueHashed = TFactorEncryptor().toHash(extractedText, "YOUR_16_CHAR_KEY", secretKey)
        // The watcher gets the hash of the whole entry together with the EditText the sheet bound,
        // never the plain digits.
        keyboardWatcher?.onChange(this@SafeKeyboardView.viewFocused, valueHashed)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val view:View = inflate(context, R.layout.keyboard_view, null)
        val title:TextView = view.findViewById(R.id.txt_title)
        title.typeface = Font.Bold.toTypeface(context)
        // findButton consumes this list, so it must exist before the walk.
        numbers = NumberGenerator().getNumbers(0, 9, true)
        findButton(view as ViewGroup) // find and sets Keyboard Button
        addView(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view built in code gets its keyboard here; an inflated one already has it.
        if (!::numbers.isInitialized) onFinishInflate()
    }

    private fun findButton(viewGroup: ViewGroup) {
        val childCount:Int = viewGroup.childCount
        // Recurses into nested groups first, then makes this view the click listener of every
        // child, groups included.
        for (i in 0..childCount) {
            val view:View? = viewGroup.getChildAt(i)
            if (view is ViewGroup) {
                findButton(view)
            }
            view?.setOnClickListener(this@SafeKeyboardView)
            if (view is Button) {
                view.typeface = Font.Bold.toTypeface(context)
                // Only buttons without an id are digit keys. Each one draws a random index and
                // removes that value, so later keys draw from what is left. For example, index 3
                // from [7, 2, 9, 4] labels the key 4 and leaves [7, 2, 9].
                if (view.getId() == View.NO_ID) {
                    val index:Int = random.nextInt(numbers.size)
                    val integer:Int = numbers[index]
                    numbers.remove(integer)
                    view.text = integer.toString()
                    // The tag holds the text that onClick commits when the key is tapped.
                    view.tag = integer.toString()
                    view.gravity = Gravity.CENTER
                    view.setTextColor(ContextCompat.getColor(context, R.color.keyboard_key_color))
                }
            }
        }
    }

}
