package ir.welnevo.dictionarymodule.data.api

import ir.welnevo.dictionarymodule.data.model.search_list.ResponseSearchListModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DictionaryService {
    /**
     * A null word asks for the whole list of the language.
     */
    @GET("search")
    fun search(
        @Query("lang") lang: String,
        @Query("word") word: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Call<ResponseSearchListModel>
}
