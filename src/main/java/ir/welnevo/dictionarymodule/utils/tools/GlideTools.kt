/*
 * Loads an image URL into an ImageView with Glide, with the request tied to the activity's
 * lifecycle, and passes any load failure to HandelErrorTools for logging.
 */
package ir.welnevo.dictionarymodule.utils.tools

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideTools(private val activity: Activity, private val handleErrorTools: HandelErrorTools) {

    fun displayImageOriginal(imageView: ImageView, url: String) {
        Glide.with(activity).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean {
                handleErrorTools.handelError(e)
                // Returning false leaves Glide's own failure handling in place, such as an error
                // placeholder.
                return false
            }

            // false here too, so Glide sets the loaded image on the target view itself.
            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?,
                dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean = false
        }).into(imageView)
    }
}
