package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.View;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

/**
 * Holds the adapter and one SearchList item fixed at construction. Kind 0 sends the click to
 * onVoiceClick, and every other kind to onImageClick.
 */
public final class SearchFaClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFaAdapter adapter;
    public final SearchList item;

    public SearchFaClickListener(SearchFaAdapter adapter, SearchList item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SearchFaAdapter.onVoiceClick(this.adapter, this.item, v);
                break;
            default:
                SearchFaAdapter.onImageClick(this.adapter, this.item, v);
                break;
        }
    }
}
