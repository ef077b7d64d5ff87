/*
 * Holds the toolkit screen's state as LiveData. The chosen shape starts at CIRCLE, while the three
 * input texts and the output stay null until first set. Each setter writes through setValue, so it
 * must run on the main thread. It notifies observers even when the value has not changed.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.education.view.GeometricShapeView.ShapeType

class GeometricToolkitViewModel : ViewModel() {
    private val _shapeType = MutableLiveData(ShapeType.CIRCLE)
    private val _inputAText = MutableLiveData<String>()
    private val _inputBText = MutableLiveData<String>()
    private val _inputCText = MutableLiveData<String>()
    private val _outputText = MutableLiveData<String>()

    /**
     * Read-only views over the private mutable fields.
     */
    val shapeType: LiveData<ShapeType> = _shapeType
    val inputAText: LiveData<String> = _inputAText
    val inputBText: LiveData<String> = _inputBText
    val inputCText: LiveData<String> = _inputCText
    val outputText: LiveData<String> = _outputText

    fun setShapeType(type: ShapeType) {
        _shapeType.value = type
    }

    fun setInputAText(text: String) {
        _inputAText.value = text
    }

    fun setInputBText(text: String) {
        _inputBText.value = text
    }

    fun setInputCText(text: String) {
        _inputCText.value = text
    }

    fun setOutputText(text: String) {
        _outputText.value = text
    }
}
