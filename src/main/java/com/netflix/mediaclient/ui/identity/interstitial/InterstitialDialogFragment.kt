package com.netflix.mediaclient.ui.identity.interstitial

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.netflix.mediaclient.ui.identity.IdentityViewModel
import com.netflix.nfgsdk.R

/** The handle screen's "learn more": a dialog with the title and message it is made with, closed by OK. */
class InterstitialDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getStringArray(TEXTS_KEY)?.getOrNull(0))
            .setMessage(arguments?.getStringArray(TEXTS_KEY)?.getOrNull(1))
            .setPositiveButton(R.string.label_ok) { _, _ -> dismiss() }
            .create()

    companion object {
        /** The title and the message go under one key: the names are hidden, and two hidden names would be the same. */
        private val TEXTS_KEY get() = IdentityViewModel.kCd("")

        @JvmStatic
        fun newInstance(title: String?, message: String?): InterstitialDialogFragment = InterstitialDialogFragment().apply {
            arguments = Bundle().apply { putStringArray(TEXTS_KEY, arrayOf(title, message)) }
        }
    }
}
