/*
 * Requests focus for the given EditText when a dialog shows, then asks for the soft keyboard for
 * it.
 */
package ui.keyboard

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ShowKeyboardListener(private val editText: EditText, private val context: Context) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Focus comes first so the keyboard is requested for a view that already holds it.
        editText.requestFocus()
        try {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                editText, InputMethodManager.SHOW_IMPLICIT
            )
        } catch (e: Throwable) {
            // A missing or failing input service only logs; the field keeps its focus.
            e.printStackTrace()
        }
    }
}
