/*
 * Builds a vertical list of two text views in code, with no layout file. The text comes from an
 * ACommonData2 read out of the fragment's arguments: the title at 18sp, then the content below it.
 */
package com.torrerix.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import unnamed.StringChecks
import unnamed.StringDecoder

/** Shows the title and the content of the [ACommonData2] JSON in its arguments. */
abstract class CommonDataFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null when the fragment has no arguments or no value under this key.
        val json = arguments?.getString(StringDecoder.decode(""))
        // Blank JSON gives an empty title and content, while malformed JSON makes Gson throw.
        val data = if (StringChecks.isBlank(json)) ACommonData2() else Gson().fromJson(json, ACommonData2::class.java)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = data.title; textSize = 18f })
            addView(TextView(context).apply { text = data.content })
        }
    }
}
