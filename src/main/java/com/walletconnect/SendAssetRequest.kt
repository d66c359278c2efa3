package com.walletconnect

import com.journeyapps.barcodescanner.ScanOptions

/** The QR scan the send and import screens start: QR codes only, no beep, back camera. */
class SendAssetRequest : ScanOptions() {
    /**
     * Construction sets none of these options; call this before launching the scan, or
     * ScanOptions' defaults apply.
     */
    fun prepare() {
        setDesiredBarcodeFormats(QR_CODE)
        setPrompt("Scan a QR code")
        setCameraId(0)
        setBeepEnabled(false)
        setOrientationLocked(true)
    }
}
