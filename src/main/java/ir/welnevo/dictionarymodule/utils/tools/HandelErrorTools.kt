/*
 * Logs any throwable, null included, with its stack under the Dictionary tag.
 */
package ir.welnevo.dictionarymodule.utils.tools

import android.util.Log

class HandelErrorTools {
    fun handelError(throwable: Throwable?) {
        Log.e("Dictionary", throwable.toString(), throwable)
    }
}
