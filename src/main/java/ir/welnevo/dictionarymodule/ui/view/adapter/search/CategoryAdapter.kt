/*
 * Keeps its own copy of a word's categories, filled by updateList, and inflates one item_category
 * row per entry. Each inflated row gets the layout direction passed to the constructor. The two
 * subclasses at the end only supply left-to-right or right-to-left.
 */
package ir.welnevo.dictionarymodule.ui.view.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.welnevo.dictionarymodule.R
import ir.welnevo.dictionarymodule.data.model.search_list.Category

/**
 * A word's categories, each row the category's title and its translations. The English and the
 * Persian list differ only in the direction their rows are laid out in.
 */
open class CategoryAdapter(private val context: Context, private val layoutDirection: Int) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    private val list = ArrayList<Category>()

    /**
     * Replaces the whole list and redraws every row. Only the elements are copied in, so later
     * additions or removals on the caller's list stay unseen until the next call.
     */
    fun updateList(categories: List<Category>) {
        list.clear()
        list.addAll(categories)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)
        // Set before the holder is returned, so the title and translations of a right-to-left row
        // are laid out mirrored.
        view.layoutDirection = layoutDirection
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = list[position]
        holder.txtCategoryTitle.text = category.title
        // Translations are joined with a comma and a space: ["a", "b"] shows as "a, b", and an
        // empty list shows an empty text.
        holder.txtCategoryTranslations.text = category.translations.joinToString(", ")
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtCategoryTitle: TextView = view.findViewById(R.id.txtCategoryTitle)
        val txtCategoryTranslations: TextView = view.findViewById(R.id.txtCategoryTranslations)
    }
}

class CategoryEnAdapter(context: Context) : CategoryAdapter(context, View.LAYOUT_DIRECTION_LTR)

class CategoryFaAdapter(context: Context) : CategoryAdapter(context, View.LAYOUT_DIRECTION_RTL)
