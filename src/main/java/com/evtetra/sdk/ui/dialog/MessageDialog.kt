/*
 * Shows a message dialog that cannot be cancelled, with its title, message and positive button
 * texts taken from a MessageDialogModel stored in the fragment arguments. The companion factories
 * put the model into a Bundle. onCreateView reads the model back lazily, passes it to the view
 * model's showTexts and binds the view model's title, message and button texts to the views for
 * the view's lifecycle. A positive click runs the optional callback set through
 * doOnPositiveClicked and then dismisses the dialog.
 */
package com.evtetra.sdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetra.sdk.base.BaseDialogFragment
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.databinding.VkDialogMessageBinding
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.viewmodel.MessageDialogVm

class MessageDialog : BaseDialogFragment<MessageDialogVm, VkDialogMessageBinding>() {

    companion object {

        fun newInstance(
            title: String? = null,
            message: String? = null,
            titleKey: String? = null,
            messageKey: String? = null,
            positiveButtonKey: String = "android.alert.general.btnpositive"
        ): MessageDialog {
            // Wraps the separate strings into one model so both factories store their arguments
            // the same way. When no button key is given, the general alert button key is used.
            return newInstance(
                MessageDialogModel(
                    title = title,
                    message = message,
                    titleKey = titleKey,
                    messageKey = messageKey,
                    positiveButtonKey = positiveButtonKey
                )
            )
        }

        fun newInstance(model: MessageDialogModel): MessageDialog {
            val bundle = Bundle().apply {
                // Stored under "KEY_MODEL", the same key that modelLazy reads back.
                putParcelable("KEY_MODEL", model)
            }
            val fragment = MessageDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val viewModelClass = MessageDialogVm::class.java

    /**
     * Evaluated once, on first access, so it must not be read before the arguments are set. It
     * yields null when the arguments hold no model.
     */
    val modelLazy: Lazy<MessageDialogModel?> = lazy {
        arguments?.getParcelable("KEY_MODEL")
    }

    private val model: MessageDialogModel? get() = modelLazy.value

    /**
     * Set only through doOnPositiveClicked. When it is null, the positive button only dismisses
     * the dialog.
     */
    private var positiveClickAction: (() -> Unit)? = null

    private fun showModelTexts() {
        // Without a model in the arguments, the general alert texts are shown
        val model = model ?: MessageDialogModel(
            titleKey = "android.alert.general.title",
            messageKey = "android.alert.general.message"
        )
        viewModel.showTexts(model)
    }

    /**
     * Returns the same dialog so the call can be chained straight after newInstance.
     */
    fun doOnPositiveClicked(function: () -> Unit): MessageDialog {
        return this.apply {
            positiveClickAction = function
        }
    }

    private fun bindTexts() = with(viewModel) {
        titleText.bindText(viewLifecycleOwner, binding.tvDialogTitle)
        messageText.bindText(viewLifecycleOwner, binding.tvDialogDescription)
        positiveButtonText.bindText(viewLifecycleOwner, binding.btnPositive)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = VkDialogMessageBinding.inflate(inflater, container, false)

        // Back presses and outside touches do not close the dialog, so the positive button is the
        // only way to dismiss it.
        isCancelable = false

        showModelTexts()

        binding.btnPositive.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            positiveClickAction?.invoke()
            dismiss()
        }

        bindTexts()

        return binding.root
    }
}
