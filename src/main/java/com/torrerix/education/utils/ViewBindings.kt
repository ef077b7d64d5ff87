/*
 * Property delegates that inflate a ViewBinding on first read, using the Activity's own inflater
 * or one built from a Context, then pass the receiver to ViewBindingHelper.onBindingInflated.
 */
package com.torrerix.education.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import unnamed.ViewBindingHelper

/**
 * 用 [Activity.getLayoutInflater] 获得的 [LayoutInflater] 填充的视图。
 */
fun <VB : ViewBinding> Activity.bindActivity(inflate: (LayoutInflater) -> VB): Lazy<VB> {
    // The default lazy is synchronized, so inflation and the helper call happen once, on the first
    // access to the property.
    return lazy {
        inflate(this.layoutInflater).also { ViewBindingHelper.onBindingInflated(this) }
    }
}

/**
 * 用 [LayoutInflater.from] 获得的 [LayoutInflater] 填充的视图。
 */
fun <VB : ViewBinding> Context.bindContext(inflate: (LayoutInflater) -> VB): Lazy<VB> {
    return lazy {
        inflate(LayoutInflater.from(this)).also { ViewBindingHelper.onBindingInflated(this) }
    }
}
