/*
 * Runs a dictionary search screen that switches between an "en" and a "fa" word list, pages
 * results into a RecyclerView, and plays audio, shows images or shows joined translations for a
 * tapped entry. Setup starts in onViewCreated: views are bound first, then initAction wires the
 * toolbar, listeners, adapters, the paginator and the first unfiltered request. Every request goes
 * through DicViewModel.initSearch, and its LiveData feeds initResultSearch for page one or
 * initResultSearchLoadMore for later pages. The fields lang, page, totalPages and loading are
 * shared between the request methods and the Paginate callbacks. Back presses, from the key
 * listener, the dispatcher callback or the toolbar, all end in initOnBackPressed, which finishes
 * the host activity.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvidor.barexamlibrary.utils.tools.ToastTools
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.paginate.Paginate

import h.DashBoardClickListener
import h.ViewTouchListener

import ir.welnevo.dictionarymodule.R
import ir.welnevo.dictionarymodule.data.model.search_list.Category
import ir.welnevo.dictionarymodule.data.model.search_list.ResponseSearchListModel
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList
import ir.welnevo.dictionarymodule.interfaces.OnClickListenerAny
import ir.welnevo.dictionarymodule.ui.view.adapter.search.CustomLoadingListItemCreator
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchEnAdapter
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchFaAdapter
import ir.welnevo.dictionarymodule.ui.viewmodel.DicViewModel
import ir.welnevo.dictionarymodule.utils.application.AppDictionary
import ir.welnevo.dictionarymodule.utils.build_config.BuildConfig
import ir.welnevo.dictionarymodule.utils.tools.GlideTools
import ir.welnevo.dictionarymodule.utils.tools.HandelErrorTools
import ir.welnevo.dictionarymodule.utils.tools.ThrowableTools
import ir.welnevo.dictionarymodule.utils.tools.UtilsKeyboard

import org.koin.android.ext.android.inject

/**
 * Serves as the Paginate callback source, so the library asks this fragment whether to load more,
 * and as the key listener for the focused root view.
 */
class DashBoardFragment : Fragment(), Paginate.Callbacks, View.OnKeyListener {

	private val toastTools: ToastTools by inject()

	private val throwableTools: ThrowableTools by inject()

	private val handleErrorTools: HandelErrorTools by inject()

	private val dicViewModel: DicViewModel by inject()
	/**
	 * Holds either "en" or "fa"; it picks both the adapter and the language passed to every search
	 * request.
	 */
	private var lang = "en"
	/**
	 * One-based page of the current query; a new query or a language switch resets it to 1 before
	 * requesting.
	 */
	private var page = 1
	private var loading = false
	private var paginate: Paginate? = null
	/**
	 * Stays -1 until the first response sets it from meta.totalPages, so no load-more runs before
	 * the first page arrives.
	 */
	private var totalPages = -1
	/**
	 * Only one player is kept; each new playback releases the previous one first.
	 */
	private var player: MediaPlayer? = null
	private lateinit var edtSearch: EditText
	private lateinit var navController: NavController
	private lateinit var handler: Handler
	private lateinit var searchFaAdapter: SearchFaAdapter
	private lateinit var searchEnAdapter: SearchEnAdapter
	private lateinit var imgBack: View
	private lateinit var imgBtnMic: View
	private lateinit var toolbar: Toolbar
	private lateinit var lnFa: View
	private lateinit var lnEn: View
	private lateinit var imgBtnClose: View
	private lateinit var imgBtnSearch: View
	private lateinit var rcSearch: RecyclerView
	private lateinit var imgEn: ImageView
	private lateinit var imgFa: ImageView
	private lateinit var bottomSheetDialog: BottomSheetDialog
	private lateinit var lytNoResult: View

	/**
	 * The order matters: initAdapter must run before the first request so that results have an
	 * adapter to fill, and initOnBackPress needs the view and viewLifecycleOwner, which exist only
	 * after onCreateView.
	 */
	private fun initAction() {

		initNavController()

		initToolbar()

		initHandle()

		initOnClick()

		initTextWatcher()

		initAdapter()

		initRequestSearch() // Default

		initOnBackPress()

	}

	private fun initAdapter() {

		// A vertical list that is not reversed, so the paginator's trigger counts toward the
		// bottom of the list.
		rcSearch.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

		rcSearch.setHasFixedSize(true)

		val tools = GlideTools(requireActivity(), handleErrorTools)

		searchEnAdapter = SearchEnAdapter(requireActivity(), tools)

		searchFaAdapter = SearchFaAdapter(requireActivity(), tools)

		// The two adapters share the same three actions: a row tap passes a media string to
		// initStartVoice, an image tap passes an image string to initStartImage, and a more tap
		// passes a SearchList to initStartMore.
		searchFaAdapter.setOnClickItem(object : OnClickListenerAny {
			override fun onClickListener(any: Any) {
				initStartVoice(any)
			}
		})

		searchEnAdapter.setOnClickItem(object : OnClickListenerAny {
			override fun onClickListener(any: Any) {
				initStartVoice(any)
			}
		})

		searchFaAdapter.setOnClickItemImage(object : OnClickListenerAny {
			override fun onClickListener(any: Any) {
				initStartImage(any)
			}
		})

		searchFaAdapter.setOnClickItemMore(object : OnClickListenerAny {
			override fun onClickListener(any: Any) {
				initStartMore(any)
			}
		})

		searchEnAdapter.setOnClickItemMore(object : OnClickListenerAny {
			override fun onClickListener(any: Any) {
				initStartMore(any)
			}
		})

		searchEnAdapter.setOnClickItemImage(object : OnClickListenerAny {
			override fun onClickListener(any: Any) {
				initStartImage(any)
			}
		})

		// The initial adapter follows lang, and initSearchListModel sets it again on every result.
		if (lang == "fa")
			rcSearch.adapter = searchFaAdapter
		else
			rcSearch.adapter = searchEnAdapter

		// Built after the adapter is attached, because Paginate binds to the RecyclerView as it is
		// at that moment.
		initPaginate()

	}

	/**
	 * The toolbar becomes the action bar of the shared AppDictionary.activity, which must be an
	 * AppCompatActivity, or the cast throws.
	 */
	private fun initAppCompatActivityToolbar() {

		(AppDictionary.activity as AppCompatActivity).setSupportActionBar(toolbar)

		(AppDictionary.activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_toolbar_white)

		// Each clickable view in this class gets a DashBoardClickListener built from this fragment
		// and its own number; this one uses 6.
		toolbar.setNavigationOnClickListener(DashBoardClickListener(this, 6))
	}

	private fun initCleanEditText() {
		edtSearch.setText("")
	}

	/**
	 * Highlights the English indicator, clears the field and the page, and reloads the unfiltered
	 * list in English.
	 */
	private fun initEn() {

		imgEn.setImageResource(R.drawable.circle_shape_active)
		imgFa.setImageResource(R.drawable.circle_shape_de_active)

		lang = "en"
		page = 1
		edtSearch.setText("")
		edtSearch.hint = resources.getString(R.string.search_en)
		initRequestSearch()
	}

	/**
	 * Mirrors initEn for "fa", with the other hint and the other indicator highlighted.
	 */
	private fun initFa() {

		imgEn.setImageResource(R.drawable.circle_shape_de_active)
		imgFa.setImageResource(R.drawable.circle_shape_active)

		lang = "fa"
		page = 1
		edtSearch.setText("")
		edtSearch.hint = resources.getString(R.string.search)
		initRequestSearch()
	}

	private fun initHandle() {
		handler = Handler()
	}

	/**
	 * Asks for free-form speech in fa_IR; the answer comes back in onActivityResult under
	 * REQ_CODE_SPEECH_INPUT.
	 */
	private fun initMic() {
		try {
			val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
			intent.putExtra(
				RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
			)
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa_IR")
			startActivityForResult(intent, BuildConfig.REQ_CODE_SPEECH_INPUT)
		} catch (e: Exception) {
			// With no recognizer available, the user is sent to the speech app's store page, first
			// through the market scheme and then through the web store if no market app handles
			// it.
			try {
				val appPackageName = "com.google.android.googlequicksearchbox"
				startActivity(
					Intent(
						"android.intent.action.VIEW",
						Uri.parse("market://details?id=$appPackageName")
					)
				)
			} catch (anfe: ActivityNotFoundException) {
				startActivity(
					Intent(
						"android.intent.action.VIEW",
						Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")
					)
				)
			}
		}
	}

	private fun initNavController() {
		// Looks up the controller through the shared activity and the my_nav_fragment host, not
		// through this fragment.
		navController = Navigation.findNavController(AppDictionary.activity, R.id.my_nav_fragment)
	}

	private fun initOnBackPress() {
		// The back key reaches onKey through the focused root view.
		requireView().isFocusableInTouchMode = true
		requireView().requestFocus()
		requireView().setOnKeyListener(this)
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					initOnBackPressed()
				}
			})
	}

	/**
	 * The paginator is unbound and any audio is stopped and its player released before the host
	 * activity is finished.
	 */
	private fun initOnBackPressed() {
		// Unbinding first stops the paginator from calling back into this fragment while the
		// activity is closing.
		paginate?.unbind()
		if (player != null) {
			if (player!!.isPlaying) {
				player!!.stop()
			}
			// Released even when not playing, so the native player's resources are freed before
			// finish.
			player!!.release()
		}
		AppDictionary.activity.finish()
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun initOnClick() {

		imgBack.setOnClickListener(DashBoardClickListener(this, 0))

		imgBtnMic.setOnClickListener(DashBoardClickListener(this, 1))

		lnFa.setOnClickListener(DashBoardClickListener(this, 2))

		lnEn.setOnClickListener(DashBoardClickListener(this, 3))

		imgBtnClose.setOnClickListener(DashBoardClickListener(this, 4))

		imgBtnSearch.setOnClickListener(DashBoardClickListener(this, 5))

		// Only the keyboard's search action runs a search; any other action returns false so the
		// editor keeps its default handling.
		edtSearch.setOnEditorActionListener { v, actionId, event ->
			var handled = false
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				initSearch()
				handled = true
			}
			handled
		}

		edtSearch.setOnTouchListener(ViewTouchListener(this, 0))
	}

	private fun initPaginate() {

		// With a threshold of 5, onLoadMore is requested once the list is scrolled within five
		// items of its end, and a loading row from CustomLoadingListItemCreator is shown at the
		// bottom meanwhile.
		paginate = Paginate.with(rcSearch, this)

			.setLoadingTriggerThreshold(5)

			.setLoadingListItemCreator(CustomLoadingListItemCreator())

			.addLoadingListItem(true)

			.build()
	}

	/**
	 * Requests the current page with no query text; results go to initResultSearch.
	 */
	private fun initRequestSearch() {

		dicViewModel.initSearch(
			lang,
			page,
			BuildConfig.TOTAL_PAGE
		).observe(viewLifecycleOwner, Observer {

			initResultSearch(it)

		})
	}

	/**
	 * Chooses the request by the text: an empty string hides the clear button and asks for the
	 * unfiltered list, while any other text shows the button and passes the text as the query.
	 */
	private fun initRequestSearch(result: String) {

		if (result.isEmpty()) {

			imgBtnClose.visibility = View.GONE

			dicViewModel.initSearch(
				lang,
				page,
				BuildConfig.TOTAL_PAGE
			).observe(viewLifecycleOwner, Observer {

				initResultSearch(it)

			})

		} else {

			imgBtnClose.visibility = View.VISIBLE

			dicViewModel.initSearch(
				lang,
				result,
				page,
				BuildConfig.TOTAL_PAGE
			).observe(viewLifecycleOwner, Observer {

				initResultSearch(it)

			})
		}
	}

	/**
	 * Same unfiltered request as initRequestSearch, but the result is routed to the load-more path
	 * so that rows are appended.
	 */
	private fun initRequestSearchLoadMore() {

		dicViewModel.initSearch(
			lang,
			page,
			BuildConfig.TOTAL_PAGE
		).observe(viewLifecycleOwner, Observer {

			initResultSearchLoadMore(it)

		})

	}

	private fun initRequestSearchLoadMore(result: String) {

		dicViewModel.initSearch(
			lang,
			result,
			page,
			BuildConfig.TOTAL_PAGE
		).observe(viewLifecycleOwner, Observer {

			initResultSearchLoadMore(it)

		})
	}

	/**
	 * Results are typed as Any: a ResponseSearchListModel is shown, a Throwable is reported, and
	 * anything else, null included, is ignored.
	 */
	private fun initResultSearch(it: Any?) {
		when (it) {
			is ResponseSearchListModel -> {
				initSearchListModel(it)
			}
			is Throwable -> {
				initThrowable(it)
			}
			else -> {

			}
		}
	}

	private fun initResultSearchLoadMore(it: Any?) {
		// Cleared before the type check, so any answer, even an error or an unknown value, lets
		// the paginator ask again.
		loading = false
		when (it) {
			is ResponseSearchListModel -> {
				initSearchListModelLoadMore(it)
			}
			is Throwable -> {
				initThrowable(it)
			}
			else -> {

			}
		}
	}

	private fun initSearch() {
		val text = edtSearch.text.toString()
		// An empty field shows a toast instead of sending a request.
		if (text.isEmpty()) {
			toastTools.toast(resources.getString(R.string.empty_search))
		} else {
			initRequestSearch(text)
		}

	}

	private fun initSearchListModel(it: ResponseSearchListModel) {
		// Kept up to date from each response, so hasLoadedAllItems compares against the latest
		// page count.
		totalPages = it.meta.totalPages
		if (lang == "fa") {
			rcSearch.adapter = searchFaAdapter
			searchFaAdapter.addList(it.list)
		} else {
			rcSearch.adapter = searchEnAdapter
			searchEnAdapter.addList(it.list)
		}

		// An empty first page swaps the list for the no-result layout; INVISIBLE keeps the list's
		// space in the layout.
		if (it.list.isEmpty()) {

			lytNoResult.visibility = View.VISIBLE

			rcSearch.visibility = View.INVISIBLE

		} else {

			lytNoResult.visibility = View.GONE

			rcSearch.visibility = View.VISIBLE

		}
	}

	/**
	 * Later pages go through updateList instead of addList and leave the no-result layout as it
	 * is.
	 */
	private fun initSearchListModelLoadMore(it: ResponseSearchListModel) {
		totalPages = it.meta.totalPages
		if (lang == "fa") {
			rcSearch.adapter = searchFaAdapter
			searchFaAdapter.updateList(it.list)
		} else {
			rcSearch.adapter = searchEnAdapter
			searchEnAdapter.updateList(it.list)
		}
	}

	/**
	 * Uses the field's current text, so a load-more continues the same query the first page was
	 * fetched with.
	 */
	private fun initSearchLoadMore() {
		val text = edtSearch.text.toString()
		if (text.isEmpty()) {
			initRequestSearchLoadMore()
		} else {
			initRequestSearchLoadMore(text)
		}
	}

	private fun initStartImage(any: Any) {
		val image = any as String
		val supportFragmentManager = requireActivity().supportFragmentManager
		val fragment = FragmentFullscreenImage()
		fragment.setImage(image)
		// Added over android.R.id.content and put on the back stack, so back removes the image
		// before it reaches this screen.
		supportFragmentManager.beginTransaction()
			.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
			.add(android.R.id.content, fragment)
			.addToBackStack(null)
			.commit()
	}

	private fun initStartMore(any: Any) {
		val item = any as SearchList
		// A new sheet is built on each tap; it cannot be cancelled by touching outside or by the
		// usual cancel handling, so the key listener below is how it gets closed.
		bottomSheetDialog =
			BottomSheetDialog(AppDictionary.activity, R.style.BottomSheetDialogTheme)
		val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_more, null)
		bottomSheetDialog.setContentView(sheetView)
		bottomSheetDialog.setCanceledOnTouchOutside(false)
		bottomSheetDialog.setCancelable(false)
		bottomSheetDialog.show()
		bottomSheetDialog.setOnDismissListener { }
		val txtMoreTranslate = bottomSheetDialog.findViewById<TextView>(R.id.txtMoreTranslate)!!
		// The sheet shows all of the item's translations from every category as a single
		// comma-separated string.
		txtMoreTranslate.text = initTranslateItem(item.categories)
		bottomSheetDialog.setOnKeyListener { dialog, keyCode, event ->
			onKeyBottomSheetDialog(
				dialog,
				keyCode,
				event
			)
		}
	}

	/**
	 * Any key event dismisses the sheet; returning false lets the event pass on to further
	 * handling.
	 */
	private fun onKeyBottomSheetDialog(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
		bottomSheetDialog.dismiss()
		return false
	}

	private fun initStartVoice(any: Any) {

		// The previous player is stopped if it is playing, and released in any case. A new
		// MediaPlayer is created for every item.
		if (player != null) {
			if (player!!.isPlaying) player?.stop()
			player?.release()
		}

		player = MediaPlayer()

		val media = any as String

		if (player!!.isPlaying) {
			return
		}

		try {
			val myUri: Uri = Uri.parse(media)
			// The string is parsed as a URI and prepared asynchronously, so playback starts in the
			// prepared listener rather than on this thread.
			player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
			player?.setDataSource(requireContext(), myUri)
			player?.prepareAsync()
			// Returning true marks the error as handled, so the player does not go on to report a
			// completion.
			player?.setOnErrorListener { _, _, _ ->
				toastTools.toast("Can Not Play")
				true
			}
			player?.setOnPreparedListener {
				player!!.start()
			}
		} catch (e: Exception) {
			println(e.toString())
			toastTools.toast("Can Not Play")
		}

	}

	private fun initStateBack() {
		initOnBackPressed()
	}

	private fun initTextWatcher() {
		// Every edit resets to page 1 and requests again with the full text; clearing the field
		// with setText("") also goes through here and brings back the unfiltered list.
		edtSearch.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				page = 1
				initRequestSearch(s.toString())
			}

			override fun afterTextChanged(s: Editable?) {}
		})
	}

	private fun initThrowable(it: Throwable) {
		// The error is both passed to the shared handler and shown to the user as a toast message.
		val throwableError = throwableTools.getThrowableError(it)
		handleErrorTools.handelError(it)
		toastTools.toast(throwableError)
	}

	private fun initToolbar() {
		initAppCompatActivityToolbar()
	}

	/**
	 * Joins with ", " and adds no separator after the last item: ["a","b","c"] gives "a, b, c",
	 * ["a"] gives "a", and an empty list gives "".
	 */
	private fun initTranslate(translations: List<String>): String {
		var translate = ""
		for (i in 0..(translations.size - 1)) {
			translate += if (translations.lastIndex == i) {
				translations[i]
			} else {
				"${translations[i]}, "
			}
		}

		return translate
	}

	private fun initTranslateItem(categories: List<Category>): String {
		var translate = ""
		// Each category's translations are joined, and categories are joined with ", ". For
		// example, ["a","b"] and ["c"] give "a, b, c".
		for (i in categories) {
			val joined = initTranslate(i.translations)
			// A category with no translations adds nothing, and the first non-empty one gets no
			// leading comma: [] then ["c"] gives "c".
			translate += if (translate.isEmpty() || joined.isEmpty()) joined else ", $joined"
		}
		return translate
	}

	/**
	 * Every lateinit view is bound here; if a lookup throws, the fields after it stay unset and
	 * onViewCreated reports the error.
	 */
	private fun initView(view: View) {
		edtSearch = view.findViewById(R.id.edtSearch)
		rcSearch = view.findViewById(R.id.rcSearch)
		imgBack = view.findViewById(R.id.imgBack)
		imgBtnMic = view.findViewById(R.id.imgBtnMic)
		lnFa = view.findViewById(R.id.lnFa)
		lnEn = view.findViewById(R.id.lnEn)
		imgBtnClose = view.findViewById(R.id.imgBtnClose)
		imgBtnSearch = view.findViewById(R.id.imgBtnSearch)
		imgEn = view.findViewById(R.id.imgEn)
		imgFa = view.findViewById(R.id.imgFa)
		lytNoResult = view.findViewById(R.id.lyt_no_result)
		toolbar = view.findViewById(R.id.toolbar)
	}

	/**
	 * With totalPages 3, this becomes true once page reaches 3; before the first response page is
	 * 1 and totalPages is -1, so it stays false.
	 */
	override fun hasLoadedAllItems(): Boolean {
		return page == totalPages
	}

	@Synchronized
	override fun isLoading(): Boolean {
		return loading
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only a successful speech result with data is used; cancelled or other results are
		// ignored.
		if (requestCode == BuildConfig.REQ_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK && data != null) {
			val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
			// The first recognized phrase becomes the query and is also requested directly.
			edtSearch.setText(result!![0])
			initRequestSearch(result[0])
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_dash_board, container, false)
	}

	override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
		// Acts on key release only, so a single back press runs initOnBackPressed once instead of
		// on both down and up.
		if (event!!.action == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				initOnBackPressed()
				return true
			}
		}
		return false
	}

	@Synchronized
	override fun onLoadMore() {
		// Each call advances to the next page before requesting it. With totalPages 3, calls move
		// page 1 to 2 and then 2 to 3, after which hasLoadedAllItems stops further calls. The
		// loading flag stays set until the request's answer arrives, so isLoading holds off
		// further calls meanwhile.
		try {
			// Before the first response totalPages is -1, so this check fails and nothing is
			// requested.
			if (page <= totalPages) {
				page += 1
				loading = true
				initSearchLoadMore()
			}
		} catch (ignore: Exception) {
		}
	}

	/**
	 * Any setup exception is passed to the shared error handler rather than crashing the screen.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		try {
			initView(view)
			initAction()
		} catch (e: Exception) {
			handleErrorTools.handelError(e)
		}
	}

	/**
	 * The handlers that the listeners in h run for this screen's views.
	 */
	companion object {
		@JvmStatic
		fun onBackClick(fragment: DashBoardFragment, view: View) {
			fragment.initOnBackPressed()
		}

		@JvmStatic
		fun onToolbarNavigationClick(fragment: DashBoardFragment, view: View) {
			fragment.initStateBack()
		}

		@JvmStatic
		fun onFaClick(fragment: DashBoardFragment, view: View) {
			fragment.initFa()
		}

		@JvmStatic
		fun onSearchClick(fragment: DashBoardFragment, view: View) {
			fragment.initSearch()
		}

		@JvmStatic
		fun onMicClick(fragment: DashBoardFragment, view: View) {
			fragment.initMic()
		}

		@JvmStatic
		fun onEnClick(fragment: DashBoardFragment, view: View) {
			fragment.initEn()
		}

		@JvmStatic
		fun onCloseClick(fragment: DashBoardFragment, view: View) {
			fragment.initCleanEditText()
		}

		@JvmStatic
		fun onSearchTouch(fragment: DashBoardFragment, view: View, event: MotionEvent): Boolean = with(fragment) {
			var handled = false
			// On finger-up the field is made focusable and the keyboard is focused on it; the up
			// event is consumed, and all other touch actions are left to the field.
			if (event.action == MotionEvent.ACTION_UP) {
				edtSearch.isFocusable = true
				edtSearch.isFocusableInTouchMode = true
				UtilsKeyboard.focusKeyboard(edtSearch)
				handled = true
			}
			handled
		}
	}
}
