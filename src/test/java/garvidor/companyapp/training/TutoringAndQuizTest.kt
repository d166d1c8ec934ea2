/*
 * Robolectric tests of the app side: logout through ServerHelper and its error toasts, Gson
 * reading of a product answer, the keyboard-hiding touch on Act_Main, the ToastTools card and
 * getProxy. Every case starts a DictionaryServer and points the dictionary module at it, because
 * Act_Main hosts the dictionary screen, which asks for words as it opens.
 */
package garvidor.companyapp.training

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.garvidor.barexamlibrary.utils.extention.getProxy
import com.garvidor.barexamlibrary.utils.tools.ToastTools
import com.google.gson.Gson
import dictionary.DictionaryServer
import garvidor.companyapp.dehghan.R
import garvidor.companyapp.training.BaseModel.Ser_Products_Single
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main
import garvidor.companyapp.training.Base_Partion.Splash.Splash
import ir.welnevo.dictionarymodule.utils.build_config.BuildConfig as DictionaryConfig
import k.ServerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TutoringAndQuizTest {
    private lateinit var server: DictionaryServer

    @Before
    fun setUp() {
        server = DictionaryServer.start(0)
        // Set before any activity starts, so the Retrofit service, built on its first lookup,
        // takes this address.
        DictionaryConfig.BASE_URL = server.baseUrl
    }

    @After
    fun tearDown() {
        server.stop()
        // Each test gets a new application whose onCreate calls startKoin again, which fails while
        // a Koin context is still running.
        stopKoin()
    }

    /**
     * setup takes Act_Main through create, start and resume, so its onCreate sets
     * AppDictionary.activity and AppQuiz.activity.
     */
    private fun mainScreen() = Robolectric.buildActivity(Act_Main::class.java).setup().get()

    @Test
    fun logoutClearsTheSessionAndReturnsToSplash() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // BuildConfig here is the app's own class in this package, which is why the dictionary one
        // is imported as DictionaryConfig. This is the same file that ClsSharedPreference opens.
        val session = activity.getSharedPreferences(BuildConfig.APPNAME, Context.MODE_PRIVATE)
        // commit writes synchronously, so the token is stored before logoutUser runs.
        session.edit().putString("token", "abc").commit()
        ServerHelper.logoutUser(null, activity)
        assertTrue(session.getAll().isEmpty())
        assertEquals(Splash::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun serverErrorAndFailureToastTheirStrings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each toast replaces the latest one, so each string is checked right after its own call.
        ServerHelper.showServerError(null, activity)
        assertEquals(activity.getString(R.string.errorserver), ShadowToast.getTextOfLatestToast())
        ServerHelper.showServerFailure(null, activity)
        assertEquals(activity.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun productJsonIsReadThroughGson() {
        // The empty objects in list, tags and slider count only toward sizes. progress_percent is
        // expected in information.percent, so that field's JSON name differs from its own name.
        val json = """{"max_size": 20, "data": {"list": [{}, {}], "parent": {}, "meta": {},
            "config": {"comment_able": 1, "discuss_able": 0, "quiz_able": 1, "bookmark_able": 1},
            "information": {"uuid": "u-1", "title": "Algebra", "price": "1200", "userAccessCount": 7,
            "progress_percent": 45, "tags": [{}, {}, {}], "slider": [{}]}}}"""
        val product = Gson().fromJson(json, Ser_Products_Single::class.java)
        assertEquals(20, product.max_size)
        assertEquals(2, product.data.list.size)
        assertEquals(1, product.data.config.quiz_able)
        assertEquals(0, product.data.config.discuss_able)
        val information = product.data.information
        assertEquals("Algebra", information.title)
        // price stays a string, unlike userAccessCount.
        assertEquals("1200", information.price)
        assertEquals(7, information.userAccessCount)
        assertEquals(45, information.percent)
        assertEquals(3, information.tags.size)
    }

    @Test
    fun touchOnTheMainScreenHidesTheKeyboardAndGoesOn() {
        val activity = mainScreen()
        val imm = activity.getSystemService(InputMethodManager::class.java)
        val edtSearch = activity.findViewById<View>(ir.welnevo.dictionarymodule.R.id.edtSearch)
        // The keyboard is shown first so that hiding it can be observed.
        imm.showSoftInput(edtSearch, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        val root = activity.findViewById<View>(R.id.lyt_main)
        val now = SystemClock.uptimeMillis()
        val touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        // Calls the listener that Act_Main set on lyt_main directly. false means the touch is not
        // consumed and goes on to other handlers.
        assertFalse(shadowOf(root).onTouchListener.onTouch(root, touch))
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun customToastShowsTheMessageOnItsCard() {
        // Called only for its onCreate, which sets AppQuiz.activity, the activity the toast is
        // shown on.
        mainScreen()
        ToastTools().toast("Saved")
        val card = ShadowToast.getLatestToast().view!!
        assertEquals("Saved", card.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun getProxyBuildsANewCacheCappedAtOneGibEachCall() {
        // Not taken through setup, because getProxy only needs it as a Context.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val first = getProxy(activity)
        // 1024 × 1024 × 1024 bytes, which is 1 GiB.
        assertEquals(1024L * 1024 * 1024, first.maxCacheSize)
        // A second call returns a different object, so no proxy is kept between calls.
        assertNotSame(first, getProxy(activity))
    }
}
