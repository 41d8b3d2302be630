package com.evtetra.sdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.ui.VerificationActivity
import com.evtetra.sdk.ui.dialog.MessageDialog
import com.evtetra.sdk.utils.replace
import com.evtetra.sdk.viewmodel.VkBaseViewModel

/**
 * Base of the SDK's screens: holds the binding set in onCreateView and the view model of
 * viewModelClass, and passes the outcome of the verification to VerificationActivity.
 */
abstract class BaseFragment<VM : VkBaseViewModel, VB : ViewBinding> : Fragment() {

    abstract val viewModelClass: Class<VM>

    lateinit var binding: VB

    val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        activity?.supportFragmentManager?.replace(fragment, addToBackStack)
    }

    fun showMessageDialog(model: MessageDialogModel) {
        MessageDialog.newInstance(model).show(childFragmentManager, MessageDialog::class.java.simpleName)
    }

    fun onValidationComplete(result: CheckValidationResult) {
        (activity as? VerificationActivity)?.returnToApp(result)
    }

    /** closeSdk: hand the error back to the app; else only show its message. */
    fun onValidationError(error: EvteTraError, closeSdk: Boolean) {
        if (closeSdk) {
            (activity as? BaseVerificationActivity)?.returnToAppViaException(error)
        } else {
            showMessageDialog(MessageDialogModel(message = error.message))
        }
    }
}
