package ir.welnevo.dictionarymodule.data.model.search_list

/**
 * A page of the dictionary server's search answer, as Gson reads it.
 */
data class ResponseSearchListModel(val meta: Meta, val list: List<SearchList>) {
    data class Meta(val totalPages: Int)
}
