/*
 * Supplies image loading for the file picker: Glide decodes the given file into the ImageView,
 * showing the launcher icon while loading and when loading fails.
 */
package cn.galvofen.recorder.listener

import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.galvofen.recorder.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.zp.z_file.listener.ZFileImageListener
import java.io.File

class FileImageListener : ZFileImageListener() {
    override fun loadImage(imageView: ImageView, file: File) {
        // Glide is bound to the view's context, so the request follows that context's lifecycle.
        val builder: RequestBuilder<Drawable> = Glide.with(imageView.context)
            .load(file)
        val options: RequestOptions = RequestOptions()
        options.placeholder(R.mipmap.ic_launcher)
        options.error(R.mipmap.ic_launcher)
        builder.apply(options).into(imageView)
    }
}
