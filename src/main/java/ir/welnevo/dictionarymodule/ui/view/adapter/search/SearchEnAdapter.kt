/*
 * RecyclerView adapter that shows one row for each SearchList entry: the word, an image loaded
 * through GlideTools, a voice button, a joined translation summary and a nested category list.
 * Each bind looks up the row's views again, builds the summary by walking the categories with the
 * adapter-wide counter, and attaches a new CategoryEnAdapter. Clicks go to three lateinit
 * listeners, so callers must register them before any row is clicked. Voice and image clicks pass
 * through SearchEnClickListener to the companion handlers.
 */
package ir.welnevo.dictionarymodule.ui.view.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.welnevo.dictionarymodule.R
import ir.welnevo.dictionarymodule.data.model.search_list.Category
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList
import ir.welnevo.dictionarymodule.interfaces.OnClickListenerAny
import ir.welnevo.dictionarymodule.utils.tools.GlideTools

class SearchEnAdapter constructor(
    private val context: Context,
    private val glideTools: GlideTools
) :
    RecyclerView.Adapter<SearchEnAdapter.SearchViewHolder>() {
    private var list = ArrayList<SearchList>()
    private lateinit var onClickListenerAny: OnClickListenerAny
    private lateinit var onClickListenerAnyImage: OnClickListenerAny
    private lateinit var onClickListenerAnyMore: OnClickListenerAny
    /**
     * Counts translations for the row being bound and stops the summary at five. It lives on the
     * adapter, so every holder shares it, and initTranslateItem resets it for each row.
     */
    var counter = 0

    fun addList(listSearchList: List<SearchList>) {
        list.clear()
        list.addAll(listSearchList)
        notifyDataSetChanged()
    }

    inner class SearchViewHolder constructor(private val binding: View) :
        RecyclerView.ViewHolder(binding) {

        private lateinit var txtTitle: TextView
        private lateinit var txtMoreTranslate: TextView
        private lateinit var txtTranslate: TextView
        private lateinit var imgBtnVoice: View
        private lateinit var image: ImageView
        private lateinit var rcCategories: RecyclerView


        /**
         * Adds one translation per step and raises counter each time. Reaching 5 before the last
         * item appends that item with no comma, shows the more link and stops. For example, six
         * translations from 0 give "a, b, c, d, e". An empty list returns "".
         */
        private fun initTranslate(translates: List<String>, txtMoreTranslate: TextView): String {
            var translate = ""
            for (i in 0..(translates.size - 1)) {
                if (translates.lastIndex == i) {
                    translate += translates[i]
                    counter++
                } else {
                    counter++
                    if (counter == 5) {
                        translate += translates[i]
                        txtMoreTranslate.visibility = View.VISIBLE
                        break
                    } else {
                        txtMoreTranslate.visibility = View.GONE
                    }
                    translate += "${translates[i]}, "
                }
            }
            return translate
        }

        private fun initTranslateItem(
            txtMoreTranslate: TextView,
            categoryList: List<Category>
        ): String {
            // Must be reset here, because the counter left over from the previous row would
            // otherwise cut this row's summary short.
            counter = 0
            var result = ""
            for (res in categoryList) {
                // Once five translations have been taken, later categories are skipped and the
                // more link is shown.
                if (counter == 5) {
                    txtMoreTranslate.visibility = View.VISIBLE
                } else {
                    txtMoreTranslate.visibility = View.GONE
                    val joined = initTranslate(res.translations, txtMoreTranslate)
                    // Empty parts add no comma: "" then "c" gives "c", "a" then "" stays "a", and
                    // "a" then "c" gives "a, c".
                    result += if (result.isEmpty() || joined.isEmpty()) joined else ", $joined"
                }
            }
            return result
        }


        /**
         * A new CategoryEnAdapter and layout manager are built on every bind. The list size is
         * marked fixed.
         */
        private fun initAdapter(rcCategories: RecyclerView, search: SearchList) {
            val categoryEnAdapter = CategoryEnAdapter(context)
            rcCategories.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rcCategories.setHasFixedSize(true)
            rcCategories.adapter = categoryEnAdapter
            categoryEnAdapter.updateList(search.categories)
        }

        fun bind(item: SearchList) {
            //Init Views
            txtTitle = binding.findViewById(R.id.txtTitle)
            txtMoreTranslate = binding.findViewById(R.id.txtMoreTranslate)
            txtTranslate = binding.findViewById(R.id.txtTranslate)
            imgBtnVoice = binding.findViewById(R.id.imgBtnVoice)
            image = binding.findViewById(R.id.image)
            rcCategories = binding.findViewById(R.id.rcCategories)

            //Set Views Listener
            txtTitle.text = item.word
            txtTranslate.text = initTranslateItem(txtMoreTranslate, item.categories)
            glideTools.displayImageOriginal(image, item.image)
            // The voice button gets its listener whether or not it is shown. The voice check below
            // only hides it.
            imgBtnVoice.setOnClickListener(SearchEnClickListener(this@SearchEnAdapter, item, 0))
            if (item.voice.isEmpty()) {
                imgBtnVoice.visibility = View.GONE
            } else {
                imgBtnVoice.visibility = View.VISIBLE
            }
            image.setOnClickListener(SearchEnClickListener(this@SearchEnAdapter, item, 1))
            // Needs setOnClickItemMore to have been called first. Otherwise this lateinit read
            // throws on click.
            txtMoreTranslate.setOnClickListener {
                onClickListenerAnyMore.onClickListener(item)
            }

            initAdapter(rcCategories, item)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_search_en, parent, false)
        return SearchViewHolder(view)
    }

    /**
     * This listener receives the item's voice value, as onVoiceClick below shows.
     */
    fun setOnClickItem(onClickListenerAny: OnClickListenerAny) {
        this.onClickListenerAny = onClickListenerAny
    }

    fun setOnClickItemImage(onClickListenerAnyImage: OnClickListenerAny) {
        this.onClickListenerAnyImage = onClickListenerAnyImage
    }

    fun setOnClickItemMore(onClickListenerAnyMore: OnClickListenerAny) {
        this.onClickListenerAnyMore = onClickListenerAnyMore
    }

    /**
     * Unlike addList, appends to the current rows rather than replacing them.
     */
    fun updateList(listSearchList: List<SearchList>) {
        list.addAll(listSearchList)
        notifyDataSetChanged()
    }

    /**
     * The row handlers that SearchEnClickListener runs: onVoiceClick for the voice button,
     * onImageClick for the image.
     */
    companion object {
        @JvmStatic
        fun onVoiceClick(adapter: SearchEnAdapter, item: SearchList, view: View?) {
            adapter.onClickListenerAny.onClickListener(item.voice)
        }

        @JvmStatic
        fun onImageClick(adapter: SearchEnAdapter, item: SearchList, view: View?) {
            adapter.onClickListenerAnyImage.onClickListener(item.image)
        }
    }
}
