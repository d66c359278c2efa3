package com.ixmerex.wallet

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.ixmerex.data.local.EncryptSharedPref
import com.walletconnect.a23
import com.walletconnect.e63
import com.walletconnect.gd3
import com.walletconnect.hd3
import com.walletconnect.ib0
import com.walletconnect.id3
import com.walletconnect.jd3
import com.walletconnect.kd3
import com.walletconnect.u51
import com.walletconnect.uq4
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import io.ixmerex.databinding.FragmentPincodeBinding
import javax.inject.Inject

@AndroidEntryPoint
class PincodeFragment : Hilt_PincodeFragment() {

  lateinit var binding: FragmentPincodeBinding
  private var pincodeType: String = ""
  var pin: String = ""
  private var authRequested: Boolean = false
  private lateinit var cancellationSignal: CancellationSignal
  @Inject lateinit var encryptSharedPrefs: EncryptSharedPref

  class BackPressCallback() : e63(true) {
    override fun a() {

      uq4.a.a("back Presed")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPincodeBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
  }

  override fun onDestroy() {
    // This assumes the host is MainActivity; any other host throws a ClassCastException.
    super.onDestroy()
    (requireActivity() as MainActivity).pincodeShown = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    isCancelable = false
    uq4.a.a("pincode in fragment ${this.isAdded}")

    arguments?.let {
      pincodeType = it.getString("pincode_type", "")
      uq4.a.c("BiometricPrompt pincodeType " + pincodeType)
    }
    val encryptedData = encryptSharedPrefs.getData()
    // With no stored data yet, the prompt changes to ask the user to choose a pin rather than
    // enter one.
    if (encryptedData.isNullOrEmpty()) {
      binding.tvEnterPin.text = requireContext().getString(R.string.choice_pass)
    }
    val activity = (requireActivity() as MainActivity)
    val threeByFourLayout = binding.gridLayout
    // Grid children 0 to 8 and 10 are the digit buttons; 9 and 11 are image views with their own
    // handlers, so they are left out of this list.
    val numericButtonIndices = intArrayOf(
      0,
      1,
      2,
      3,
      4,
      5,
      6,
      7,
      8, 10)
    for (i in 0 until numericButtonIndices.size) {
      val button = threeByFourLayout.getChildAt(
        numericButtonIndices[i]) as AppCompatButton
      button.setOnClickListener(
        u51(this,
          1))
    }

    (threeByFourLayout.getChildAt(11) as AppCompatImageView).setOnClickListener(
      id3(this,
        0))
    (threeByFourLayout.getChildAt(9) as AppCompatImageView).setOnClickListener(
      jd3(0))

    binding.ivFingerprint.setOnClickListener {
      // Marks this attempt as user-requested, so an unsupported device shows a toast only from
      // here, not from the automatic prompt below.
      authRequested = true
      startBiometricPrompt(this, activity)
    }

    // The prompt opens automatically when the view is created; it does nothing unless
    // isBiometricAvailable returns true.
    startBiometricPrompt(this, activity)


    // Tied to the view lifecycle; the callback only logs, so back presses do not close the pin
    // screen.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
      BackPressCallback())

  }

  private fun isBiometricAvailable(): Boolean {
    val keyguardManager =
      requireActivity().getSystemService(
        Context.KEYGUARD_SERVICE) as KeyguardManager
    // Without a secure lock screen, biometrics are reported unavailable.
    if (!keyguardManager.isKeyguardSecure) {
      if (authRequested) {
        Toast.makeText(requireContext(),
          getString(R.string.unSupport_finger_print),
          Toast.LENGTH_SHORT).show()
      }

      return false

    } else {
      val permissionCheck =
        ib0.a(requireContext(),
          Manifest.permission.USE_BIOMETRIC)
      if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
        return false

      } else {

        // The result of this feature check is ignored; once the permission is granted the method
        // returns true either way.
        requireActivity().packageManager.hasSystemFeature(
          PackageManager.FEATURE_FINGERPRINT)
        return true
      }
    }
  }

  companion object {
    fun startBiometricPrompt(
      pincodeFragment:
      PincodeFragment,
      activity:
      MainActivity) {
      if (pincodeFragment.isBiometricAvailable()) {
        // A new signal is made for each prompt, since a cancelled CancellationSignal cannot be
        // reused.
        pincodeFragment.cancellationSignal =
          CancellationSignal()
        pincodeFragment.cancellationSignal.setOnCancelListener(
          hd3())
        // The platform BiometricPrompt needs API 28
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
          // Below API 28 this throws after availability has been confirmed, so callers on older
          // devices get an exception rather than a silent skip.
          throw a23(0)
        }
        val prompt =
          BiometricPrompt.Builder(
            pincodeFragment.requireContext())
            .setTitle(
              pincodeFragment.getString(
                R.string.finger_scan))
            .setSubtitle(
              pincodeFragment.getString(
                R.string.authentication_required))
            .setDescription(
              pincodeFragment.getString(
                R.string.fingerprint_authentication))
            .setNegativeButton(
              pincodeFragment.getString(
                R.string.cancel),
              activity.mainExecutor, gd3())
            .build()
        prompt.authenticate(
          pincodeFragment.cancellationSignal,
          activity.mainExecutor,
          kd3(pincodeFragment))
      }
    }

    const val DEFAULT_VALUE = 0
  }


}
