package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.View;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

/**
 * Holds the adapter and one SearchList item fixed at construction. Kind 0 sends the click to v,
 * and every other kind to w.
 */
public final class SearchEnClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchEnAdapter adapter;
    public final SearchList list;

    public SearchEnClickListener(SearchEnAdapter searchEnAdapter, SearchList searchList, int i) {
        this.kind = i;
        this.adapter = searchEnAdapter;
        this.list = searchList;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SearchEnAdapter.v(this.adapter, this.list, v);
                break;
            default:
                SearchEnAdapter.w(this.adapter, this.list, v);
                break;
        }
    }
}
