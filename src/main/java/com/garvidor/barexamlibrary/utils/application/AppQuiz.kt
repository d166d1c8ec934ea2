package com.garvidor.barexamlibrary.utils.application

import android.app.Activity

object AppQuiz {
    /**
     * The current activity, set by the host activity; the quiz module's toasts show on it.
     */
    lateinit var activity: Activity
}
