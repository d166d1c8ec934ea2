package ir.welnevo.dictionarymodule.utils.build_config

object BuildConfig {
    const val REQ_CODE_SPEECH_INPUT = 100

    /**
     * How many words one request asks for.
     */
    const val TOTAL_PAGE = 10

    /**
     * The dictionary server; the system property dictionary.base.url overrides it.
     */
    @JvmField
    var BASE_URL: String = System.getProperty("dictionary.base.url") ?: "http://localhost:8080/"
}
