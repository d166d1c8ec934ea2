/*
 * A click callback that hands over the clicked item as Any.
 */
package ir.welnevo.dictionarymodule.interfaces

interface OnClickListenerAny {
    fun onClickListener(any: Any)
}
