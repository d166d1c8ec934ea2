/*
 * Forwards a view click to one of seven static handlers on DashBoardFragment, chosen by an integer
 * selector fixed at construction. This lets one listener class serve several buttons of the same
 * fragment, and each handler receives the fragment and the clicked view.
 */
package h;

import android.view.View;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

public final class DashBoardClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 onBackClick, 1 onMicClick, 2 onFaClick, 3 onEnClick, 4 onCloseClick, 5
     * onSearchClick.
     */
    public final int selector;
    public final DashBoardFragment fragment;

    public DashBoardClickListener(DashBoardFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                DashBoardFragment.onBackClick(this.fragment, v);
                break;
            case 1:
                DashBoardFragment.onMicClick(this.fragment, v);
                break;
            case 2:
                DashBoardFragment.onFaClick(this.fragment, v);
                break;
            case 3:
                DashBoardFragment.onEnClick(this.fragment, v);
                break;
            case 4:
                DashBoardFragment.onCloseClick(this.fragment, v);
                break;
            case 5:
                DashBoardFragment.onSearchClick(this.fragment, v);
                break;
            // Any selector other than 0 to 5, negatives included, ends up here and runs
            // onToolbarNavigationClick.
            default:
                DashBoardFragment.onToolbarNavigationClick(this.fragment, v);
                break;
        }
    }
}
