/*
 * Focuses an EditText, then asks the input method to show the keyboard for it. SHOW_IMPLICIT lets
 * the system decline that request.
 */
package ir.welnevo.dictionarymodule.utils.tools

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object UtilsKeyboard {
    fun focusKeyboard(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
