package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.View;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

/**
 * Holds the adapter and one SearchList item fixed at construction. Kind 0 sends the click to v,
 * and every other kind to w.
 */
public final class SearchFaClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFaAdapter adapter;
    public final SearchList list;

    public SearchFaClickListener(SearchFaAdapter searchFaAdapter, SearchList searchList, int i) {
        this.kind = i;
        this.adapter = searchFaAdapter;
        this.list = searchList;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SearchFaAdapter.v(this.adapter, this.list, v);
                break;
            default:
                SearchFaAdapter.w(this.adapter, this.list, v);
                break;
        }
    }
}
