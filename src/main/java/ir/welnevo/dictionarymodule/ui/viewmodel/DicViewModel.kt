package ir.welnevo.dictionarymodule.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.welnevo.dictionarymodule.data.api.DictionaryService
import ir.welnevo.dictionarymodule.data.model.search_list.ResponseSearchListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Each call returns its own LiveData, which receives the answer's ResponseSearchListModel or the
 * Throwable of a failed call. An answer that is not 2xx counts as failed.
 */
class DicViewModel(private val dictionaryService: DictionaryService) : ViewModel() {

    fun initSearch(lang: String, page: Int, perPage: Int): LiveData<Any> =
        request(dictionaryService.search(lang, null, page, perPage))

    fun initSearch(lang: String, word: String, page: Int, perPage: Int): LiveData<Any> =
        request(dictionaryService.search(lang, word, page, perPage))

    private fun request(call: Call<ResponseSearchListModel>): LiveData<Any> {
        val result = MutableLiveData<Any>()
        // Retrofit answers on its own thread, so the value is posted to the main thread.
        call.enqueue(object : Callback<ResponseSearchListModel> {
            override fun onResponse(
                call: Call<ResponseSearchListModel>,
                response: Response<ResponseSearchListModel>
            ) {
                val body = response.body()
                result.postValue(if (response.isSuccessful && body != null) body else HttpException(response))
            }

            override fun onFailure(call: Call<ResponseSearchListModel>, t: Throwable) {
                result.postValue(t)
            }
        })
        return result
    }
}
