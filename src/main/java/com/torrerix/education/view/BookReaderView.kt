/*
 * Hosts a BestBookReaderFragment inside this view and hands it the view's data as JSON.
 * setDataJson replaces data, and onCreate serializes whatever data holds at that moment into the
 * fragment's arguments, so data must be set before onCreate runs.
 */
package com.torrerix.education.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.fragment.BestBookReaderFragment
import com.torrerix.component.view.JsonBaseView

import unnamed.StringChecks
import unnamed.StringDecoder

class BookReaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): JsonBaseView(context, attributeSet) {

    var data: ACommonData2 = ACommonData2()

    init {
        // A generated id gives this view a unique container id for the fragment added in initView.
        id = generateViewId()
    }


    override fun onCreate() {
        initView()
    }

    private fun initView() {
        val fragment = BestBookReaderFragment()
        var bundle = Bundle()
        var jsonString = Gson().toJson(data)
        bundle.putString(StringDecoder.decode(""), jsonString)
        fragment.arguments = bundle
        // Adds the fragment into this view through the child manager of requireFragment();
        // commitAllowingStateLoss does not throw if state was already saved.
        requireFragment().childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()

    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON leaves data as it was, the empty default if nothing was set before.
        if (!StringChecks.isBlank(dataJson)) {
            data = Gson().fromJson(dataJson, ACommonData2::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

}
