/*
 * Subclasses implement four lifecycle hooks and three JSON setters. Only onCreate and onDestroy
 * are driven here, and window attachment drives them.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A view that is set up from JSON and lives inside a fragment's view: it starts ([onCreate]) when it is
 * attached to a window and ends ([onDestroy]) when it is detached.
 */
abstract class JsonBaseView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    abstract fun onCreate()

    abstract fun onDestroy()

    abstract fun onPause()

    abstract fun onResume()

    abstract fun setViewJson(viewJson: String)

    abstract fun setDataJson(dataJson: String)

    abstract fun setDataListJson(dataListJson: String)

    /** The fragment whose view holds this view. */
    fun requireFragment(): Fragment = FragmentManager.findFragment(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after the superclass, so the view is already attached when onCreate starts. It
        // fires again on every re-attach, so onCreate must tolerate being called more than once.
        onCreate()
    }

    override fun onDetachedFromWindow() {
        // Called before the superclass detaches, while the view still has its window and its
        // parent.
        onDestroy()
        super.onDetachedFromWindow()
    }
}
