/*
 * A full-screen fragment that shows the URL given to setImage. It loads the image through
 * GlideTools and reports load errors to the HandelErrorTools that Koin injects.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import ir.welnevo.dictionarymodule.R
import ir.welnevo.dictionarymodule.utils.tools.GlideTools
import ir.welnevo.dictionarymodule.utils.tools.HandelErrorTools
import org.koin.android.ext.android.inject

/**
 * Shows one image over the screen; a tap closes it by popping the back stack it was added to.
 */
class FragmentFullscreenImage : Fragment() {

    private val handleErrorTools: HandelErrorTools by inject()
    /**
     * Empty until setImage is called. onViewCreated reads it only once, so it must be set before
     * the fragment's view is created.
     */
    private var image = ""

    fun setImage(image: String) {
        this.image = image
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_fullscreen_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imgFullscreen: ImageView = view.findViewById(R.id.imgFullscreen)
        GlideTools(requireActivity(), handleErrorTools).displayImageOriginal(imgFullscreen, image)
        // popBackStack removes the top back-stack entry, so a tap closes the image only while its
        // own transaction is on top.
        imgFullscreen.setOnClickListener { parentFragmentManager.popBackStack() }
    }
}
