/*
 * Shows the receive screen for whichever token the shared wallet view model currently selects.
 * Each time selectedToken emits, the observer rewrites the heading, address, QR image and button
 * listeners, so the screen reflects the latest emission. For a token with an address, it draws a
 * styled QR drawable, renders it to a bitmap and writes it as a JPEG under the activity's cache
 * directory. The share button later reads that same file back through a FileProvider URI. The view
 * model is activity-scoped, so the selection comes from another screen in the same activity.
 */
package com.ixmerex.wallet.wallet

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable
import com.github.bririria.customqrgenerator.vector.QrVectorOptions
import com.github.bririria.customqrgenerator.vector.style.QrVectorBackground
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogo
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.ixmerex.domain.model.Token
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.ClipBoardUtils
import com.walletconnect.CryptoTokens
import com.walletconnect.CurrencyUtils
import com.walletconnect.ReceiveAssetBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class FragmentReceiveAsset : Hilt_FragmentReceiveAsset() {

    companion object {
        const val initialValue = 0
    }

    /**
     * Scoped to the activity, so this fragment sees the same selectedToken and click position as
     * other fragments that use activityViewModels in that activity.
     */
    private val viewModel: WalletViewModel by activityViewModels()

    private lateinit var binding: ReceiveAssetBinding

    /**
     * Holds the most recently observed token. It is reassigned on every emission before the
     * address is checked, so it is set even when the token has no wallet address.
     */
    @JvmField
    var token: Token? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated, because every observer call reads its
        // views.
        binding = ReceiveAssetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and binding is not touched after that.
        viewModel.selectedToken.observe(viewLifecycleOwner) { selectedToken ->

            AppLogger.log("selected token is $selectedToken")
            token = selectedToken
            // The heading combines the token symbol with the chain name looked up from the token's
            // netwok value.
            val address = getString(R.string.receive_token_address, selectedToken.symbol, CryptoTokens.chainNameBySymbol(selectedToken.netwok))
            binding.tvRecieveDetail.text = address

            // With no wallet address, nothing below runs: the address text, QR image and the copy
            // and share listeners are cleared, so no previous token's address stays on show.
            selectedToken.walletAddress?.let { address ->
                binding.assetAddress.text = address

                val qrWriter = QRCodeWriter()
                val bitMatrix: BitMatrix =
                    qrWriter.encode(address, BarcodeFormat.QR_CODE, 512, 512)
                val width: Int = bitMatrix.width
                val height: Int = bitMatrix.height
                val bitMap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        bitMap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                    }
                }

                // The displayed image is a vector QR built from the same address text, with the
                // launcher icon in a circular white patch at its centre on a white background.
                val data = QrData.Text(address)
                val centerImage = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_launcher)
                //MARK: Set Center Image
                val options = QrVectorOptions.Builder()
                    .setPadding(.2f)
                    .setLogo(
                        QrVectorLogo(
                            drawable = centerImage,
                            size = .29f,
                            padding = QrVectorLogoPadding.Natural(.2f),
                            shape = QrVectorLogoShape
                                .Circle,
                            background = QrVectorColor.Solid(
                                Color.WHITE
                            )
                        )
                    )
                    .setBackground(
                        QrVectorBackground(
                            background = QrVectorColor.Solid(
                                Color.WHITE
                            )
                        )
                    )
                    .build()
                val drawable = QrCodeDrawable(data, options)
                binding.imgQr.setImageDrawable(drawable)

                // Reads back the drawable just set on imgQr, so the cached image matches what is
                // displayed.
                val btmp = CurrencyUtils.getbitmap(binding.imgQr.drawable, 150, 150, null)
                AppLogger.log("btmp $btmp")

                // Images go into an images folder under cacheDir. mkdir creates only that one
                // level, which is enough because cacheDir itself already exists.
                val cachePath = File(requireActivity().cacheDir, "images")
                if (!cachePath.exists()) {
                    cachePath.mkdir()
                }

                // The file name is fixed, so each emission overwrites the previous token's image
                // and only the latest one is kept.
                val file = File(cachePath, "image.jpg")
                val stream = FileOutputStream(file)
                val bos = BufferedOutputStream(stream)
                btmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                // Closing the buffered stream flushes the JPEG bytes to disk and also closes the
                // underlying FileOutputStream.
                bos.close()


                //MARK: Copy address
                binding.btnCopy.setOnClickListener {
                    // Copies the address captured for this emission, not the token field, so the
                    // copy stays tied to the token that set this listener.
                    ClipBoardUtils.copyToClipboard(requireContext(), address)
                }

                //MARK: back arrow
                binding.imgArrowBack.setOnClickListener {
                    // Pops this fragment off the parent fragment manager's back stack, then resets
                    // the shared click position to 0.
                    parentFragmentManager.popBackStack()
                    viewModel.setClickPosition(0)
                }

                //MARK: share address
                binding.btnShareAddress.setOnClickListener {
                    // The authority is the package name plus ".provider". getUriForFile needs a
                    // FileProvider declared under that authority whose paths cover the cache
                    // images folder, or it throws. The path rebuilt here is the same file written
                    // above.
                    val fileUri =  FileProvider.getUriForFile(requireContext(), requireActivity().packageName + ".provider", File(File(requireActivity().cacheDir, "images"), "image.jpg"))
                    val share = Intent.createChooser(Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, fileUri) // fileUri -->image path
                        putExtra(Intent.EXTRA_TEXT, address)
                        type = "image/png"
                        // FLAG_GRANT_READ_URI_PERMISSION lets the app picked in the chooser read
                        // the content URI. The address also goes along as EXTRA_TEXT.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }, "")
                    startActivity(share)
                }

            } ?: run {
                binding.assetAddress.text = ""
                binding.imgQr.setImageDrawable(null)
                binding.btnCopy.setOnClickListener(null)
                binding.btnShareAddress.setOnClickListener(null)
            }
        }


    }



}
