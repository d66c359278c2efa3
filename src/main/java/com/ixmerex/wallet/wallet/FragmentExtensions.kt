package com.ixmerex.wallet.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import io.ixmerex.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.ixmerex.utils.PasteSupportEditText

/** Helpers the create/import wallet screens call on themselves. */
fun Fragment.navigate(actionId: Int) {
    findNavController().navigate(actionId)
}

fun Fragment.navigateUp() {
    // navigateUp's result is ignored, so with nothing to go back to this does nothing.
    findNavController().navigateUp()
}

/** Puts the text on the clipboard and says so. */
fun Fragment.copyToClipboard(text: String) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    // The message is fixed English text, not a string resource.
    Toast.makeText(requireContext(), "Copied", Toast.LENGTH_SHORT).show()
}

/** Runs [action] when text is pasted into this word field. */
fun PasteSupportEditText.setStateClick(action: () -> Unit) {
    stateClick = object : PasteSupportEditText.PasteListener {
        override fun onPaste() = action()
    }
}

/** Runs [action] with the pasted text when text is pasted into this word field; all words are redrawn. */
fun PasteSupportEditText.setStateClick(action: (String, Int, VehicleRental) -> Unit) {
    stateClick = object : PasteSupportEditText.PasteListener {
        // Always passes the field's whole text, 0, and VehicleRental.extreme_super_vip; a null
        // text becomes "".
        override fun onPaste() = action(text?.toString().orEmpty(), 0, VehicleRental.extreme_super_vip)
    }
}

/** Tells the user the entered words are not a valid phrase. */
fun TwentyFourWordFragment.showWalletError() {
    Toast.makeText(requireContext(), getString(R.string.invalid_mnemonic), Toast.LENGTH_SHORT).show()
}

/** Sets the LiveData's value (its shrunk name in the screens). */
fun <T> MutableLiveData<T>.j(value: T) {
    // setValue must run on the main thread; LiveData throws otherwise. Use postValue from other
    // threads.
    setValue(value)
}
