/*
 * Loads url into imageView with Glide, tying the request to the lifecycle of context.
 */
package com.torrerix.component.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {
    @JvmStatic
    fun loadImage(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context).load(url).into(imageView)
    }
}
