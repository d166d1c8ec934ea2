package ir.welnevo.dictionarymodule.ui.view.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import ir.welnevo.dictionarymodule.R

/**
 * The loading row that Paginate shows at the end of the list while more pages are to come.
 */
class CustomLoadingListItemCreator : Paginate.LoadingListItemCreator {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
