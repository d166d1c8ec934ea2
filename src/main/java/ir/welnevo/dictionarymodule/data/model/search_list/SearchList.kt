package ir.welnevo.dictionarymodule.data.model.search_list

/**
 * One word of the dictionary server's answer. voice is empty when the word has no recording.
 */
data class SearchList(
    val word: String,
    val image: String,
    val voice: String,
    val categories: List<Category>
)
