package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garvidor.barexamlibrary.utils.application.AppQuiz;

import garvidor.companyapp.dehghan.R;
import h.ViewTouchListener;
import ir.welnevo.dictionarymodule.utils.application.AppDictionary;

/**
 * The main screen: hosts the dictionary screen in the navigation host my_nav_fragment.
 */
public class Act_Main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The modules' screens and toasts read the current activity from here.
        AppDictionary.activity = this;
        AppQuiz.activity = this;
        setContentView(R.layout.act_main);
        findViewById(R.id.lyt_main).setOnTouchListener(new ViewTouchListener(this, 1));
    }

    /**
     * A touch on the main view hides the soft keyboard. Returns false, so the touch goes on.
     */
    public static boolean hideKeyboardOnTouch(Act_Main activity, View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }
}
