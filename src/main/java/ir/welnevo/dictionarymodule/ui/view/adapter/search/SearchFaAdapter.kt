/*
 * Shows search results as rows, each with a word, an image, a voice button, a comma-joined preview
 * of up to five translations and a nested list of its categories. addList replaces the rows and
 * updateList appends to them, and both redraw the whole list. Clicks leave a row through three
 * listeners that the host registers with the setters: the item listener receives the voice value,
 * the image listener the image value and the more listener the whole item. counter is adapter-wide
 * state that the two translation helpers share while one row is bound, and initTranslateItem
 * resets it to zero first.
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

class SearchFaAdapter(private val context: Context, private val glideTools: GlideTools) :
    RecyclerView.Adapter<SearchFaAdapter.SearchViewHolder>() {
    private val list: ArrayList<SearchList> = ArrayList()
    /**
     * These are lateinit, so a click that reads one before its setter has run throws
     * UninitializedPropertyAccessException; the host must call all three setters before rows can
     * be clicked.
     */
    private lateinit var onClickListenerAny: OnClickListenerAny
    private lateinit var onClickListenerAnyImage: OnClickListenerAny
    private lateinit var onClickListenerAnyMore: OnClickListenerAny
    /**
     * Holds the number of translations placed in the current row's preview, and only means
     * something during one bind.
     */
    var counter = 0
    fun addList(listSearchList: List<SearchList>) {
        // Clearing first makes a new search replace the old rows, while updateList keeps them and
        // appends.
        list.clear()
        list.addAll(listSearchList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return SearchViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_search_fa, parent, false)
        )
    }

    fun setOnClickItem(onClickListenerAny: OnClickListenerAny) {
        this.onClickListenerAny = onClickListenerAny
    }

    fun setOnClickItemImage(onClickListenerAnyImage: OnClickListenerAny) {
        this.onClickListenerAnyImage = onClickListenerAnyImage
    }

    fun setOnClickItemMore(onClickListenerAnyMore: OnClickListenerAny) {
        this.onClickListenerAnyMore = onClickListenerAnyMore
    }

    fun updateList(listSearchList: List<SearchList>) {
        list.addAll(listSearchList)
        notifyDataSetChanged()
    }

    inner class SearchViewHolder(private val binding: View) :
        RecyclerView.ViewHolder(binding) {
        private lateinit var txtMoreTranslate: TextView
        private lateinit var txtTranslate: TextView
        private lateinit var imgBtnVoice: View
        private lateinit var image: ImageView
        private lateinit var rcCategories: RecyclerView
        private lateinit var txtTitle: TextView
        fun bind(item: SearchList) {
            // The views are looked up again on every bind, not once when the holder is created.
            txtMoreTranslate = binding.findViewById(R.id.txtMoreTranslate)
            txtTranslate = binding.findViewById(R.id.txtTranslate)
            imgBtnVoice = binding.findViewById(R.id.imgBtnVoice)
            image = binding.findViewById(R.id.image)
            rcCategories = binding.findViewById(R.id.rcCategories)
            txtTitle = binding.findViewById(R.id.txtTitle)
            txtTitle.text = item.word
            txtTranslate.text = initTranslateItem(txtMoreTranslate, item.categories)
            glideTools.displayImageOriginal(image, item.image)

            imgBtnVoice.setOnClickListener(SearchFaClickListener(this@SearchFaAdapter, item, 0))
            // The listener is attached before this check, so a hidden button keeps its listener;
            // an empty voice string only hides the button.
            if (item.voice.isEmpty()) {
                imgBtnVoice.visibility = View.GONE
            } else {
                imgBtnVoice.visibility = View.VISIBLE
            }
            image.setOnClickListener(SearchFaClickListener(this@SearchFaAdapter, item, 1))
            txtMoreTranslate.setOnClickListener {
                onClickListenerAnyMore.onClickListener(item)
            }
            initAdapter(rcCategories, item)
        }

        private fun initAdapter(rcCategories: RecyclerView, item: SearchList) {
            // Each bind builds a fresh CategoryFaAdapter and layout manager, so a recycled row
            // never keeps the previous item's nested adapter.
            val adapter = CategoryFaAdapter(context)
            rcCategories.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            rcCategories.setHasFixedSize(true)
            rcCategories.adapter = adapter
            adapter.updateList(item.categories)
        }

        private fun initTranslateItem(txtMoreTranslate: TextView, categories: List<Category>): String {
            // Reset for each row so the five-translation limit counts from zero for every item.
            counter = 0
            var translations = ""
            for (c in categories) {
                // Once five translations are placed, later categories are skipped and only the
                // more link is shown. Example: categories [a, b, c] and [d, e, f] leave counter at
                // 3 after the first category and stop at e in the second, so the row reads "a, b,
                // c, d, e".
                if (counter == 5) {
                    txtMoreTranslate.visibility = View.VISIBLE
                } else {
                    txtMoreTranslate.visibility = View.GONE
                    val joined = initTranslate(c.translations, txtMoreTranslate)
                    // A separator is added only when both sides are non-empty, so a category with
                    // no translations adds nothing and leaves no stray comma.
                    translations += if (translations.isEmpty() || joined.isEmpty()) joined else ", $joined"
                }
            }
            return translations
        }

        // Joins translations with ", " and stops once the shared counter reaches five.
        private fun initTranslate(translations: List<String>, txtMoreTranslate: TextView): String {
            var trans = ""
            for (c in translations.indices) {
                // The last element is appended without checking the limit; if it brings counter to
                // five, the caller's next loop pass sees that and skips the remaining categories.
                if (translations.lastIndex == c) {
                    counter++
                    trans += translations[c]
                } else {
                    counter++
                    if (counter == 5) {
                        txtMoreTranslate.visibility = View.VISIBLE
                        trans += translations[c]
                        return trans
                    }
                    txtMoreTranslate.visibility = View.GONE
                    trans = trans + translations[c] + ", "
                }
            }
            return trans
        }
    }

    /**
     * The row handlers that SearchFaClickListener runs: onVoiceClick for the voice button,
     * onImageClick for the image.
     */
    companion object {
        @JvmStatic
        fun onVoiceClick(adapter: SearchFaAdapter, item: SearchList, view: View?) {
            // The voice value goes to the listener set by setOnClickItem, since the adapter has no
            // separate voice listener.
            adapter.onClickListenerAny.onClickListener(item.voice)
        }

        @JvmStatic
        fun onImageClick(adapter: SearchFaAdapter, item: SearchList, view: View?) {
            // The companion can read the adapter's private listener because it is declared inside
            // the same class.
            adapter.onClickListenerAnyImage.onClickListener(item.image)
        }
    }
}
