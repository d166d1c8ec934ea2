package ir.welnevo.dictionarymodule.utils.tools

class ThrowableTools {
    /**
     * The text shown to the user for a failed request.
     */
    fun getThrowableError(throwable: Throwable): String = throwable.message ?: throwable.toString()
}
