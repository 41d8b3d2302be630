package com.evtetra.sdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evtetra.sdk.viewmodel.VkBaseViewModel

/**
 * Base of the SDK's dialogs: holds the binding set in onCreateView and the view model of
 * viewModelClass.
 */
abstract class BaseDialogFragment<VM : VkBaseViewModel, VB : ViewBinding> : DialogFragment() {

    abstract val viewModelClass: Class<VM>

    lateinit var binding: VB

    val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
