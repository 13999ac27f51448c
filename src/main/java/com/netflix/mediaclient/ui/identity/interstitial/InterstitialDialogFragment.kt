package com.netflix.mediaclient.ui.identity.interstitial

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.netflix.nfgsdk.R

/** The handle screen's "learn more": a dialog with the title and message it is made with, closed by OK. */
class InterstitialDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(TITLE_KEY))
            .setMessage(arguments?.getString(MESSAGE_KEY))
            .setPositiveButton(R.string.label_ok) { _, _ -> dismiss() }
            .create()

    companion object {
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "message"

        @JvmStatic
        fun newInstance(title: String?, message: String?): InterstitialDialogFragment = InterstitialDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(MESSAGE_KEY, message)
            }
        }
    }
}
