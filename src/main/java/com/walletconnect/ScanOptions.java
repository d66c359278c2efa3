package com.walletconnect;

/** The QR scanner's options (zxing-android-embedded's ScanOptions) with the app's usual setup. */
public class ScanOptions extends com.journeyapps.barcodescanner.ScanOptions {
    /** QR codes only, with a prompt, the default camera and no beep. */
    public ScanOptions configure() {
        setDesiredBarcodeFormats(QR_CODE);
        setPrompt("Scan a QR code");
        // -1 leaves the choice of camera to the scanner.
        setCameraId(-1);
        setBeepEnabled(false);
        // Unlocked, so the scanner screen follows the device's rotation.
        setOrientationLocked(false);
        return this;
    }
}
