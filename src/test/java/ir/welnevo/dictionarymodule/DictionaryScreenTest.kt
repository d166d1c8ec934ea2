/*
 * End-to-end Robolectric tests of the dictionary screen inside Act_Main, backed by a
 * DictionaryServer started for each case. They cover the first page, typed, button and voice
 * search, the language switch, sound, the full-screen image, the translations sheet, paging, back
 * paths, error toasts and the network check. waitFor turns the main looper while Retrofit answers
 * on its own thread, and row and words bind rows through the adapter so off-screen rows can be
 * read too.
 */
package ir.welnevo.dictionarymodule

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import dictionary.DictionaryServer
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main
import garvidor.companyapp.training.Base_Partion.Splash.Splash
import ir.welnevo.dictionarymodule.ui.view.adapter.search.CategoryEnAdapter
import ir.welnevo.dictionarymodule.ui.view.adapter.search.CategoryFaAdapter
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchEnAdapter
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchFaAdapter
import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment
import ir.welnevo.dictionarymodule.ui.view.fragment.FragmentFullscreenImage
import ir.welnevo.dictionarymodule.utils.build_config.BuildConfig
import ir.welnevo.dictionarymodule.utils.tools.NetworkTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DictionaryScreenTest {
    /**
     * The words the server is expected to send first; ten is TOTAL_PAGE, the number of words one
     * request asks for.
     */
    private val firstPage = listOf("apple", "apply", "book", "bright", "cat", "dog", "friend", "house", "light", "run")
    private lateinit var server: DictionaryServer
    private lateinit var activity: Act_Main

    @Before
    fun setUp() {
        server = DictionaryServer.start(0)
        // Set before start, so the lazily built Retrofit service uses this server.
        BuildConfig.BASE_URL = server.baseUrl
    }

    @After
    fun tearDown() {
        server.stop()
        // stopKoin lets the next case's application call startKoin again.
        stopKoin()
    }

    /** Starts the app from its launcher, as a person does, and waits for the first answer. */
    private fun start(waitForWords: Boolean = true) {
        // Splash's onCreate starts Act_Main and finishes, so its started intent is replayed to
        // build the main screen as a launch would.
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        assertTrue(splash.isFinishing)
        // Reassigns activity, so a test may call start more than once and then work on the newest
        // screen.
        activity = Robolectric.buildActivity(Act_Main::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        if (waitForWords) waitFor { words().isNotEmpty() }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs the tasks posted to the main thread, among them the values DicViewModel posts
            // from Retrofit's thread.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Fails with "timed out" once ten seconds pass without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Gives the network thread time to run before the next check.
            Thread.sleep(10)
        }
    }

    /** Gives an unchanged screen time to show an answer that must not come. */
    private fun settle() {
        // An absence cannot be awaited, so this waits 300 ms and then runs whatever was posted.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Looked up on each use, because the view stays the same while its adapter is replaced on a
     * language switch.
     */
    private val rcSearch get() = view<RecyclerView>(R.id.rcSearch)

    /** Row [position] of the list as its adapter binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun row(position: Int): View {
        val adapter = rcSearch.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates a new holder that is never attached, so any position can be read, even one
        // scrolled off the screen.
        val holder = adapter.createViewHolder(rcSearch, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun words(): List<String> {
        val adapter = rcSearch.adapter
        // Any other adapter, or none yet, counts as an empty list, so waitFor can poll before the
        // list is set up.
        if (adapter !is SearchEnAdapter && adapter !is SearchFaAdapter) return emptyList()
        // itemCount covers every loaded page, not only the rows on screen.
        return (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.txtTitle).text.toString() }
    }

    /**
     * Reads the text view on the toast's custom card, so it works only for toasts that carry that
     * view.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text.toString()

    @Test
    fun startListsTheFirstPageOfEnglishWords() {
        start()
        assertEquals(firstPage, words())
        println("First screen lists: " + words().joinToString(", "))
    }

    @Test
    fun searchAsksForTheTypedWordsAndEmptySearchSendsNothing() {
        start()
        val edtSearch = view<EditText>(R.id.edtSearch)
        val adapter = rcSearch.adapter as SearchEnAdapter
        edtSearch.setText("ap")
        // Typing alone starts the search; "ap" is expected to match only apple and apply.
        waitFor { words() == listOf("apple", "apply") }
        assertEquals(View.VISIBLE, view<View>(R.id.imgBtnClose).visibility)

        // Emptying the adapter first means the next wait can pass only on a fresh answer from the
        // search button.
        adapter.addList(emptyList())
        view<View>(R.id.imgBtnSearch).performClick()
        waitFor { words() == listOf("apple", "apply") }
        adapter.addList(emptyList())
        // The keyboard's search action is expected to send the same search.
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { words() == listOf("apple", "apply") }

        // An empty field brings back the first page and hides the close button.
        edtSearch.setText("")
        waitFor { words() == firstPage }
        assertEquals(View.GONE, view<View>(R.id.imgBtnClose).visibility)
        // With the list emptied and the field empty, the button must toast empty_search and leave
        // the list empty, which shows no request was answered.
        adapter.addList(emptyList())
        view<View>(R.id.imgBtnSearch).performClick()
        settle()
        assertEquals(activity.getString(R.string.empty_search), toastText())
        assertEquals(emptyList<String>(), words())
    }

    @Test
    fun languageSwitchesListHintAndActiveCircle() {
        start()
        val edtSearch = view<EditText>(R.id.edtSearch)
        edtSearch.setText("b")
        waitFor { words() == listOf("book", "bright") }
        view<View>(R.id.lnFa).performClick()
        // Five Persian words are expected, and the adapter becomes SearchFaAdapter with the search
        // hint.
        waitFor { words() == listOf("آب", "خانه", "روشن", "سیب", "کتاب") }
        assertTrue(rcSearch.adapter is SearchFaAdapter)
        assertEquals(activity.getString(R.string.search), edtSearch.hint)
        val active = activity.getColor(R.color.colorActive)
        // The active language's circle is a GradientDrawable filled with colorActive; the other
        // circle has a different colour.
        assertEquals(active, (view<ImageView>(R.id.imgFa).drawable as GradientDrawable).color!!.defaultColor)
        assertFalse(active == (view<ImageView>(R.id.imgEn).drawable as GradientDrawable).color!!.defaultColor)

        view<View>(R.id.lnEn).performClick()
        // Switching back lists the first page, not the earlier results for "b".
        waitFor { words() == firstPage }
        assertTrue(rcSearch.adapter is SearchEnAdapter)
        assertEquals(activity.getString(R.string.search_en), edtSearch.hint)
        assertEquals(active, (view<ImageView>(R.id.imgEn).drawable as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun closeButtonEmptiesTheField() {
        start()
        view<EditText>(R.id.edtSearch).setText("ca")
        waitFor { words() == listOf("cat") }
        // Close empties the field, which in turn brings the first page back.
        view<View>(R.id.imgBtnClose).performClick()
        assertEquals("", view<EditText>(R.id.edtSearch).text.toString())
        waitFor { words() == firstPage }
    }

    @Test
    fun voiceSearchFillsTheFieldOrOpensTheStore() {
        start()
        view<View>(R.id.imgBtnMic).performClick()
        // The mic asks the speech recognizer for a result, and the shadow records that request.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        // Two candidates come back; the first one, "water", goes into the field and starts a
        // search.
        val answer = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("water", "waiter"))
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer)
        assertEquals("water", view<EditText>(R.id.edtSearch).text.toString())
        waitFor { words() == listOf("water") }

        // With checking on, starting an intent that nothing resolves fails. The recognizer has no
        // resolver here, so the second click is expected to open the store page instead, which is
        // registered below so it resolves.
        shadowOf(activity.application).checkActivities(true)
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.googlequicksearchbox"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Details" }
        })
        view<View>(R.id.imgBtnMic).performClick()
        assertEquals(store.data, shadowOf(activity).nextStartedActivity.data)
    }

    private fun capturePlayer(): Array<ShadowMediaPlayer?> {
        val url = server.baseUrl + "voices/apple.mp3"
        // Registers the apple recording with a 1000 ms length and no preparation delay, so the
        // shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        val captured = arrayOfNulls<ShadowMediaPlayer>(1)
        // Catches the shadow of the player the screen creates on the click.
        ShadowMediaPlayer.setCreateListener { _, shadow -> captured[0] = shadow }
        rcSearch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgBtnVoice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return captured
    }

    @Test
    fun voiceButtonPlaysTheWordAndToastsPlayerErrors() {
        start()
        val player = capturePlayer()[0]!!
        assertEquals(DataSource.toDataSource(server.baseUrl + "voices/apple.mp3"), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // Firing the player's error listener is expected to toast "Can Not Play".
        player.invokeErrorListener(1, 0)
        assertEquals("Can Not Play", toastText())

        val finished = capturePlayer()[0]!!
        // Two seconds pass the 1000 ms length, so playback completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, finished.state)
        // A new playback is expected to release the finished player, leaving it in END.
        capturePlayer()
        assertEquals(ShadowMediaPlayer.State.END, finished.state)
    }

    @Test
    fun imageOpensFullscreenAndATapClosesIt() {
        start()
        rcSearch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one full-screen fragment must be present after the tap.
        val fullscreen = activity.supportFragmentManager.fragments.filterIsInstance<FragmentFullscreenImage>().single()
        val image = fullscreen.requireView().findViewById<ImageView>(R.id.imgFullscreen)
        // Waits for Glide to set the loaded image.
        waitFor { image.drawable != null }
        image.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is FragmentFullscreenImage })
    }

    @Test
    fun moreMarkerOpensTheSheetWithAllTranslations() {
        start()
        // The more marker on the light row opens a dialog listing all seven translations, where
        // the row itself shows only five.
        row(firstPage.indexOf("light")).findViewById<View>(R.id.txtMoreTranslate).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals("نور, روشنایی, چراغ, سبک, روشن, روشن کردن, افروختن",
            sheet.findViewById<TextView>(R.id.txtMoreTranslate).text.toString())
    }

    @Test
    fun scrollingToTheEndAppendsPagesUntilTheLastOne() {
        start()
        assertEquals(firstPage.size, words().size)
        // DashBoardFragment sits inside the navigation host fragment, so it is found among that
        // host's child fragments.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.my_nav_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DashBoardFragment>().single()
        // Scrolling far past the end makes the pager ask for the next page, and isLoading stays
        // true until that page arrives.
        rcSearch.scrollBy(0, 100_000)
        assertTrue("the next page is in flight", screen.isLoading())
        waitFor { words().size == 14 }
        assertFalse(screen.isLoading())
        assertEquals(firstPage, words().take(10))
        // The second page appends four words after the first ten, giving 14.
        assertEquals(listOf("school", "sun", "tree", "water"), words().drop(10))
        // Reaching the last row again must load nothing more, because this was the last page.
        rcSearch.scrollToPosition(13)
        settle()
        assertEquals(14, words().size)
    }

    @Test
    fun everyBackPathStopsTheSoundAndClosesTheScreen() {
        start()
        val player = capturePlayer()[0]!!
        // The back image releases the player and closes the screen.
        view<View>(R.id.imgBack).performClick()
        assertEquals(ShadowMediaPlayer.State.END, player.state)
        assertTrue(activity.isFinishing)

        start()
        val toolbar = view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .single { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
        assertTrue(activity.isFinishing)

        start()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        start()
        val screen = activity.window.decorView.findFocus()
        // A back key release sent to the focused view must be handled, returning true, and close
        // the screen.
        assertTrue(screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedRequestsToastTheirError() {
        // Every request now goes under missing/, where a 404 answer is expected. Retrofit's
        // HttpException message, "HTTP 404 Not Found", is what the toast shows.
        BuildConfig.BASE_URL = server.baseUrl + "missing/"
        start(waitForWords = false)
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("HTTP 404 Not Found", toastText())

        // With the server stopped, switching language sends a request that cannot connect and ends
        // in onFailure.
        server.stop()
        view<View>(R.id.lnFa).performClick()
        waitFor { toastText() != "HTTP 404 Not Found" }
        assertTrue(toastText(), toastText().startsWith("Failed to connect"))
    }

    @Test
    fun rowsShowFiveTranslationsVoiceImageAndCategories() {
        start()
        val light = row(firstPage.indexOf("light"))
        // The light row shows the first five of its seven translations, and the more marker is
        // visible.
        assertEquals("نور, روشنایی, چراغ, سبک, روشن", light.findViewById<TextView>(R.id.txtTranslate).text.toString())
        assertEquals(View.VISIBLE, light.findViewById<View>(R.id.txtMoreTranslate).visibility)
        val categories = light.findViewById<RecyclerView>(R.id.rcCategories).adapter as CategoryEnAdapter
        // The row serves only as the parent for inflation; the holder is bound by hand to read
        // category 0.
        val noun = categories.createViewHolder(light as android.view.ViewGroup, 0).also { categories.bindViewHolder(it, 0) }
        assertEquals("noun", noun.txtCategoryTitle.text.toString())
        assertEquals("نور, روشنایی, چراغ", noun.txtCategoryTranslations.text.toString())
        assertEquals(3, categories.itemCount)

        val apple = row(0)
        assertEquals("سیب", apple.findViewById<TextView>(R.id.txtTranslate).text.toString())
        // Apple has a single translation, so the marker is hidden. Its voice button shows, while
        // book, which has no recording, hides it.
        assertEquals(View.GONE, apple.findViewById<View>(R.id.txtMoreTranslate).visibility)
        assertEquals(View.VISIBLE, apple.findViewById<View>(R.id.imgBtnVoice).visibility)
        assertEquals(View.GONE, row(firstPage.indexOf("book")).findViewById<View>(R.id.imgBtnVoice).visibility)
        val shown = rcSearch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.image)
        waitFor { shown.drawable != null }

        view<View>(R.id.lnFa).performClick()
        waitFor { rcSearch.adapter is SearchFaAdapter && words().isNotEmpty() }
        val bright = row(words().indexOf("روشن"))
        // Persian rows show English translations and use CategoryFaAdapter for their categories.
        assertEquals("bright, light, clear, clearly, plainly", bright.findViewById<TextView>(R.id.txtTranslate).text.toString())
        assertEquals(View.VISIBLE, bright.findViewById<View>(R.id.txtMoreTranslate).visibility)
        assertTrue(bright.findViewById<RecyclerView>(R.id.rcCategories).adapter is CategoryFaAdapter)
    }

    @Test
    fun networkCheckFollowsTheActiveNetwork() {
        // start still sets up the app, but the words are not awaited.
        start(waitForWords = false)
        assertTrue(NetworkTools().isNetworkAvailable())
        // Clearing the active network info is expected to make NetworkTools report no network.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(NetworkTools().isNetworkAvailable())
    }
}
