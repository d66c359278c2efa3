/*
 * Generates a new BIP-39 recovery phrase of 12 or 24 words when the activity-shared view model's
 * selected index asks for one. It passes the word list to the view model and writes it into a
 * numbered word grid. The grid starts behind binding.a, with binding.c and binding.e hidden and
 * binding.b disabled; a tap on binding.g uncovers it and enables binding.b, which navigates
 * onward. The phrase lives in mnemonic, which is saved to and restored from instance state, so a
 * rebuilt view whose index still matches the word count shows the same words instead of new ones.
 * Window capture is blocked with FLAG_SECURE from onStart until onDestroy.
 */
package com.ixmerex.wallet.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.gd1
import com.walletconnect.hj4
import com.walletconnect.ib0
import com.walletconnect.ns
import com.walletconnect.BitmapTransformation as sp
import eightbitlab.com.blurview.RenderEffectBlur
import org.web3j.crypto.MnemonicUtils
import com.walletconnect.BlurTransformation
import com.walletconnect.zt2
import eightbitlab.com.blurview.BlurView
import io.ixmerex.R
import java.security.SecureRandom

class ShowSecretPhraseFragment : Fragment() {
    /**
     * Assigned only in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: gd1
    val viewModel: WalletViewModel by activityViewModels()
    /**
     * Set either from saved state or by generation in the observer; every read is guarded by
     * isInitialized.
     */
    lateinit var mnemonic: String

    companion object {
        const val initialFlag = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so container only supplies layout params and the fragment manager
        // attaches the view.
        val view = inflater.inflate(R.layout.fragment_show_secret_phrase, container, false)
        // Bind the layout's views; the first missing required view is reported below
        var id = R.id.barrier_btns
        // Each lookup updates id first, and return@bind leaves the block at the first null, so the
        // throw below names exactly the view that was missing.
        run bind@{
            // Some views, like this one, are only checked for presence and are not passed into
            // gd1.
            if (ns.G(id, view) as Barrier? == null) return@bind
            id = R.id.blurView
            val blurView = ns.G(id, view) as BlurView? ?: return@bind
            id = R.id.btn_continue_phrase
            val btnContinuePhrase = ns.G(id, view) as MaterialButton? ?: return@bind
            id = R.id.btn_copy_phrase
            val btnCopyPhrase = ns.G(id, view) as MaterialButton? ?: return@bind
            id = R.id.img_arrow
            val imgArrow = ns.G(id, view) as AppCompatImageView? ?: return@bind
            id = R.id.img_copy
            if (ns.G(id, view) as ImageView? == null) return@bind
            id = R.id.layout_copy_phrase
            val layoutCopyPhrase = ns.G(id, view) as RelativeLayout? ?: return@bind
            id = R.id.layout_mnemonics
            val layoutMnemonicsView = ns.G(id, view) ?: return@bind
            val layoutMnemonics = zt2.a(layoutMnemonicsView)
            id = R.id.layout_phrase_container
            val layoutPhraseContainer = ns.G(id, view) as ConstraintLayout? ?: return@bind
            id = R.id.lnr_stepers
            val lnrStepersView = ns.G(id, view) ?: return@bind
            val lnrStepers = hj4.a(lnrStepersView)
            id = R.id.rec_phrases
            if (ns.G(id, view) as RecyclerView? == null) return@bind
            id = R.id.tv_more
            if (ns.G(id, view) as MaterialTextView? == null) return@bind
            id = R.id.tv_secret_phrase
            if (ns.G(id, view) as MaterialTextView? == null) return@bind
            id = R.id.tv_secret_phrase_desc
            if (ns.G(id, view) as MaterialTextView? == null) return@bind
            id = R.id.tv_show_phrase
            val tvShowPhrase = ns.G(id, view) as TextView? ?: return@bind
            id = R.id.tv_tile_secret_phrase
            if (ns.G(id, view) as MaterialTextView? == null) return@bind
            id = R.id.tv_warning_secret_phrase
            if (ns.G(id, view) as MaterialTextView? == null) return@bind
            // The inflated root must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = gd1(
                root, blurView, btnContinuePhrase, btnCopyPhrase, imgArrow,
                layoutCopyPhrase, layoutMnemonics, layoutPhraseContainer, lnrStepers, tvShowPhrase
            )
            // The normal exit: when every lookup succeeds, the method returns here and the throw
            // below is never reached.
            return root
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three views under binding.h all get the same single-colour tint from
        // R.color.onBackground.
        binding.h.d.backgroundTintList = ColorStateList.valueOf(
            ib0.d.a(
                requireContext(),
                R.color.onBackground
            )
        )
        binding.h.c.backgroundTintList = ColorStateList.valueOf(
            ib0.d.a(
                requireContext(),
                R.color.onBackground
            )
        )
        binding.h.b.backgroundTintList = ColorStateList.valueOf(
            ib0.d.a(
                requireContext(),
                R.color.onBackground
            )
        )

        val rootView = requireActivity().window.decorView
        val radius = 10f
        var windowsBackground = rootView.background
        // Picks RenderEffectBlur on API 31 (S) and later, where RenderEffect exists; older
        // versions use BlurTransformation built with the context.
        val algorithm: sp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            BlurTransformation(requireContext())
        }

        binding.a.apply {
            // The window's decor background is passed as the frame-clear drawable, and the blur
            // radius is 10.
            setupWith(binding.g, algorithm)
                .setFrameClearDrawable(windowsBackground)
                .setBlurRadius(radius)
        }

        // Clipping to the background outline keeps the blurred content inside the background's
        // shape.
        binding.a.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.a.clipToOutline = true

        // This hidden state holds until binding.g is tapped.
        binding.c.visibility = View.GONE
        binding.e.visibility = View.GONE
        binding.b.isEnabled = false

        // This runs before the observer below is registered, so the observer's reuse check can see
        // a restored phrase.
        savedInstanceState?.getString("mnemonic")?.let { mnemonic = it }

        // Only indices 12 and 24 lead to new words; any other value leaves the grid and the view
        // model untouched.
        viewModel.selectedIndex.observe(viewLifecycleOwner) { index ->
            // A phrase already made for this index is shown again rather than replaced.
            if (this::mnemonic.isInitialized && mnemonic.split(" ").size == index) {
                // Reusing the phrase skips updateAddressList, so the view model is told only about
                // freshly generated phrases. Example: a restored 24-word phrase with index 24
                // passes true and keeps the same words.
                populatePhrase(mnemonic.split(" "), index == 24)
                return@observe
            }
            when (index) {
                12 -> {

                    // 16 bytes is 128 bits of entropy; BIP-39 adds 4 checksum bits, and 132 / 11
                    // gives 12 words.
                    val secureRandom = SecureRandom()
                    val initialEntropy = ByteArray(16)
                    secureRandom.nextBytes(initialEntropy)
                    mnemonic = MnemonicUtils.generateMnemonic(initialEntropy)
                    val mnemonicList = mnemonic.split(" ")

                    // Update the LiveData
                    viewModel.updateAddressList(mnemonicList)

                    populatePhrase(mnemonicList, false)

                }

                24 -> {
                    val secureRandom = SecureRandom()
                    // 32 bytes is 256 bits; with 8 checksum bits, 264 / 11 gives 24 words.
                    val initialEntropy = ByteArray(32)
                    secureRandom.nextBytes(initialEntropy)
                    mnemonic = MnemonicUtils.generateMnemonic(initialEntropy)
                    val mnemonicList = mnemonic.split(" ")

                    viewModel.updateAddressList(mnemonicList)
                    populatePhrase(mnemonicList, true)


                }
            }
        }

        // Uncovering is one-way on this screen: no code here hides the grid again or disables
        // binding.b.
        binding.g.setOnClickListener {
            binding.a.visibility = View.GONE
            binding.c.visibility = View.VISIBLE
            binding.e.visibility = View.VISIBLE
            binding.b.isEnabled = true
        }

        binding.b.setOnClickListener {
            // A second tap after navigation has begun finds a different current destination and is
            // ignored; navigating again would fail because the action is not defined from there.
            if (findNavController().currentDestination?.id == R.id.showSecretPhraseFragment) {

                findNavController().navigate(ShowSecretPhraseFragmentDirections.actionShowSecretPhraseFragmentToShowSecretPhraseContinueFragment())
            }
        }

        binding.d.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * mnemonicList needs at least 12 entries, and at least 24 when least24 is true, or indexing
     * throws IndexOutOfBoundsException. Each cell's e gets the word and d gets its 1-based
     * position. The cell letters do not follow numeric order, so the mapping must be kept exactly
     * as written.
     */
    fun populatePhrase(mnemonicList: List<String>, least24: Boolean) {

        (binding.f.b.e as TextView).text = mnemonicList[0]
        (binding.f.b.d as TextView).text = "1"
        (binding.f.m.e as TextView).text = mnemonicList[1]
        (binding.f.m.d as TextView).text = "2"
        (binding.f.s.e as TextView).text = mnemonicList[2]
        (binding.f.s.d as TextView).text = "3"
        (binding.f.t.e as TextView).text = mnemonicList[3]
        (binding.f.t.d as TextView).text = "4"
        (binding.f.u.e as TextView).text = mnemonicList[4]
        (binding.f.u.d as TextView).text = "5"
        (binding.f.v.e as TextView).text = mnemonicList[5]
        (binding.f.v.d as TextView).text = "6"
        (binding.f.w.e as TextView).text = mnemonicList[6]
        (binding.f.w.d as TextView).text = "7"
        (binding.f.x.e as TextView).text = mnemonicList[7]
        (binding.f.x.d as TextView).text = "8"
        (binding.f.y.e as TextView).text = mnemonicList[8]
        (binding.f.y.d as TextView).text = "9"
        (binding.f.c.e as TextView).text = mnemonicList[9]
        (binding.f.c.d as TextView).text = "10"
        (binding.f.d.e as TextView).text = mnemonicList[10]
        (binding.f.d.d as TextView).text = "11"
        (binding.f.e.e as TextView).text = mnemonicList[11]
        (binding.f.e.d as TextView).text = "12"


        // Only the 24-word case fills cells 13 to 24 and makes binding.f.a visible.
        if (least24) {

            binding.f.a.visibility = View.VISIBLE

            (binding.f.f.e as TextView).text = mnemonicList[12]
            (binding.f.f.d as TextView).text = "13"
            (binding.f.g.e as TextView).text = mnemonicList[13]
            (binding.f.g.d as TextView).text = "14"
            (binding.f.h.e as TextView).text = mnemonicList[14]
            (binding.f.h.d as TextView).text = "15"
            (binding.f.i.e as TextView).text = mnemonicList[15]
            (binding.f.i.d as TextView).text = "16"
            (binding.f.j.e as TextView).text = mnemonicList[16]
            (binding.f.j.d as TextView).text = "17"
            (binding.f.k.e as TextView).text = mnemonicList[17]
            (binding.f.k.d as TextView).text = "18"
            (binding.f.l.e as TextView).text = mnemonicList[18]
            (binding.f.l.d as TextView).text = "19"
            (binding.f.n.e as TextView).text = mnemonicList[19]
            (binding.f.n.d as TextView).text = "20"
            (binding.f.o.e as TextView).text = mnemonicList[20]
            (binding.f.o.d as TextView).text = "21"
            (binding.f.p.e as TextView).text = mnemonicList[21]
            (binding.f.p.d as TextView).text = "22"
            (binding.f.q.e as TextView).text = mnemonicList[22]
            (binding.f.q.d as TextView).text = "23"
            (binding.f.r.e as TextView).text = mnemonicList[23]
            (binding.f.r.d as TextView).text = "24"

        }

        // Each word is followed by a space, so the words a, b, c give the text "a b c ".
        val sb = StringBuilder()
        for (word in mnemonicList) {
            sb.append(word)
            sb.append(" ")
        }

        // The listener is replaced on every call and captures this call's text, so copying always
        // uses the phrase most recently shown.
        binding.c.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("text", sb.toString())
            // If the system returns no clipboard service, this line throws NullPointerException.
            clipboard!!.setPrimaryClip(clip)
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::mnemonic.isInitialized) outState.putString("mnemonic", mnemonic)
    }

    override fun onDestroy() {
        super.onDestroy()
        // FLAG_SECURE is cleared only when the fragment is destroyed, so it stays set while the
        // fragment is stopped but still alive.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    }

    override fun onStart() {
        super.onStart()
        // With the flag set, screenshots and non-secure displays cannot capture the window while
        // the phrase can be shown.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
    }
}
