/*
 * Forwards a touch event to a static handler chosen by kind and returns that handler's result,
 * which tells Android whether the touch was consumed.
 */
package h;

import android.view.MotionEvent;
import android.view.View;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * target must be a DashBoardFragment when kind is 0 and an Act_Main otherwise, or the cast in
     * onTouch throws ClassCastException.
     */
    public ViewTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                return DashBoardFragment.onSearchTouch((DashBoardFragment) this.target, v, event);
            default:
                return Act_Main.hideKeyboardOnTouch((Act_Main) this.target, v, event);
        }
    }
}
