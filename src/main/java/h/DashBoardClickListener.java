package h;

import android.view.View;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

/**
 * One listener class serves several dashboard views. The int given at construction picks the
 * handler and never changes, so each view needs its own instance.
 */
public final class DashBoardClickListener implements View.OnClickListener {
    public final int selector;
    public final DashBoardFragment fragment;

    public DashBoardClickListener(DashBoardFragment dashBoardFragment, int i) {
        this.selector = i;
        this.fragment = dashBoardFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                DashBoardFragment.W(this.fragment, v);
                break;
            case 1:
                DashBoardFragment.c0(this.fragment, v);
                break;
            case 2:
                DashBoardFragment.Y(this.fragment, v);
                break;
            case 3:
                DashBoardFragment.d0(this.fragment, v);
                break;
            case 4:
                DashBoardFragment.i0(this.fragment, v);
                break;
            case 5:
                DashBoardFragment.b0(this.fragment, v);
                break;
            // Any selector other than 0 to 5, negatives included, ends up here and runs X.
            default:
                DashBoardFragment.X(this.fragment, v);
                break;
        }
    }
}
