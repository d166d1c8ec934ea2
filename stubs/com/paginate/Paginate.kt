/*
 * Stand-in for the Paginate library (com.paginate), which no registry serves: only the members that
 * the dictionary screen calls. It watches a RecyclerView's scrolling, asks for the next page when
 * the last visible row is within the threshold of the end, and shows a loading row after the rows
 * while more is to come.
 */
package com.paginate

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the last visible row comes within the threshold of the end, but only
 * under a LinearLayoutManager: with any other layout manager it quietly does nothing, whereas the
 * Paginate library also handles StaggeredGridLayoutManager and throws for other kinds.
 */
class Paginate private constructor(
    private val recyclerView: RecyclerView,
    private val callbacks: Callbacks,
    private val loadingTriggerThreshold: Int,
    creator: LoadingListItemCreator?,
    addLoadingListItem: Boolean
) {
    interface Callbacks {
        fun onLoadMore()
        fun isLoading(): Boolean
        fun hasLoadedAllItems(): Boolean
    }

    interface LoadingListItemCreator {
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    }

    private val original = recyclerView.adapter
    /**
     * A loading row is added only when both a creator and an adapter are set, whereas the Paginate
     * library uses its default loading row when no creator is given and throws at build when the
     * RecyclerView has no adapter.
     */
    private val wrapper =
        if (addLoadingListItem && creator != null && original != null) LoadingAdapter(original, creator) else null
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = checkEndReached()
    }

    init {
        wrapper?.let { recyclerView.adapter = it }
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun checkEndReached() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = layoutManager.itemCount
        if (count > 0 && count - 1 - layoutManager.findLastVisibleItemPosition() <= loadingTriggerThreshold
            && !callbacks.isLoading() && !callbacks.hasLoadedAllItems()
        ) callbacks.onLoadMore()
    }

    fun unbind() {
        recyclerView.removeOnScrollListener(scrollListener)
        if (wrapper != null) {
            original!!.unregisterAdapterDataObserver(wrapper.observer)
            if (recyclerView.adapter === wrapper) recyclerView.adapter = original
        }
    }

    @Suppress("UNCHECKED_CAST")
    private inner class LoadingAdapter(
        adapter: RecyclerView.Adapter<*>,
        private val creator: LoadingListItemCreator
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val observer = object : RecyclerView.AdapterDataObserver() {
            // The dictionary's adapters announce every change with notifyDataSetChanged.
            override fun onChanged() = notifyDataSetChanged()
        }

        init {
            rows.registerAdapterDataObserver(observer)
        }

        private fun isLoadingRow(position: Int) = position == rows.itemCount

        override fun getItemCount() = rows.itemCount + if (callbacks.hasLoadedAllItems()) 0 else 1

        override fun getItemViewType(position: Int) =
            if (isLoadingRow(position)) LOADING_VIEW_TYPE else rows.getItemViewType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            if (viewType == LOADING_VIEW_TYPE) creator.onCreateViewHolder(parent, viewType)
            else rows.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            if (isLoadingRow(position)) creator.onBindViewHolder(holder, position)
            else rows.onBindViewHolder(holder, position)
    }

    class Builder(private val recyclerView: RecyclerView, private val callbacks: Callbacks) {
        private var loadingTriggerThreshold = 5
        private var creator: LoadingListItemCreator? = null
        private var addLoadingListItem = true

        fun setLoadingTriggerThreshold(threshold: Int) = apply { loadingTriggerThreshold = threshold }

        fun setLoadingListItemCreator(creator: LoadingListItemCreator) = apply { this.creator = creator }

        fun addLoadingListItem(add: Boolean) = apply { addLoadingListItem = add }

        fun build() = Paginate(recyclerView, callbacks, loadingTriggerThreshold, creator, addLoadingListItem)
    }

    companion object {
        private const val LOADING_VIEW_TYPE = Int.MAX_VALUE

        @JvmStatic
        fun with(recyclerView: RecyclerView, callbacks: Callbacks) = Builder(recyclerView, callbacks)
    }
}
