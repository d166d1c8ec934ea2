/*
 * Shows a long toast whose view is a custom layout with white text on a black card.
 */
package com.garvidor.barexamlibrary.utils.tools

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.garvidor.barexamlibrary.R
import com.garvidor.barexamlibrary.utils.application.AppQuiz

class ToastTools {
    fun toast(message: String) {
        // AppQuiz.activity must already be set: the inflater, the parent lookup, the colours and
        // the Toast itself all come from it.
        val inflater = AppQuiz.activity.layoutInflater
        val layout: View =
            inflater.inflate(R.layout.toast_layout, AppQuiz.activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))

        val text: TextView = layout.findViewById(R.id.text)
        text.setTextColor(Color.WHITE)
        text.text = message
        val card: CardView = layout.findViewById(R.id.lyt_card)
        card.setCardBackgroundColor(AppQuiz.activity.resources.getColor(R.color.colorBlack))
        // The toast's own view is swapped for the inflated layout, so the message text set above
        // is what appears.
        val toast = Toast(AppQuiz.activity)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }
}
