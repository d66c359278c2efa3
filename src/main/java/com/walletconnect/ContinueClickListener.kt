package com.walletconnect

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import io.ixmerex.R

/**
 * Continue on the confirm-phrase screen (step 7): once the words were tapped in the right order,
 * the user goes on to check two words of the phrase (ValidateMnemonicFragment).
 */
class ContinueClickListener(private val fragment: Fragment, private val step: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rec_phrases)
        // The safe cast gives null when the list holds another adapter or none at all. That counts
        // as unconfirmed, so the toast shows instead of navigating.
        val adapter = list.adapter as? ConfirmSecretPhraseAdapter
        if (adapter != null && adapter.confirmed) {
            fragment.findNavController().navigate(R.id.action_confirmSecretPhraseFragment_to_validateMnemonicFragment)
        } else {
            // The user stays on this screen; the phrase can be tapped again and Continue pressed
            // again.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.invalid_mnemonic), Toast.LENGTH_SHORT).show()
        }
    }
}
