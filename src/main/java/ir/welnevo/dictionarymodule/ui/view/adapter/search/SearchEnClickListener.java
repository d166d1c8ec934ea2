package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.View;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

/**
 * Holds the adapter and one SearchList item fixed at construction. Kind 0 sends the click to
 * onVoiceClick, and every other kind to onImageClick.
 */
public final class SearchEnClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchEnAdapter adapter;
    public final SearchList item;

    public SearchEnClickListener(SearchEnAdapter adapter, SearchList item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SearchEnAdapter.onVoiceClick(this.adapter, this.item, v);
                break;
            default:
                SearchEnAdapter.onImageClick(this.adapter, this.item, v);
                break;
        }
    }
}
