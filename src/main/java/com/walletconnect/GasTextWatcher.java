/*
 * Recomputes the fee label whenever the watched field's text changes. The new text is multiplied
 * by the gas price input, the product is treated as wei and converted to gwei with web3j's
 * Convert, and the result is written to feeText. Only onTextChanged does work; the other two
 * callbacks are empty.
 */
package com.walletconnect;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixmerex.wallet.wallet.SendTokenFragment;

import org.web3j.utils.Convert;

import java.math.BigDecimal;

public final class GasTextWatcher implements TextWatcher {
    public final SendTokenFragment fragment;

    public GasTextWatcher(SendTokenFragment sendTokenFragment) {
        this.fragment = sendTokenFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence != null) {
            String obj = charSequence.toString();
            if (obj != null) {
                SendTokenFragment sendTokenFragment = this.fragment;
                try {
                    // Empty watched text, or an empty gas price input, leaves feeText unchanged.
                    if (obj.length() > 0) {
                        SendTokenBinding binding = sendTokenFragment.binding;
                        if (binding == null) {
                            dx1.m("binding");
                            throw null;
                        }
                        CharSequence text = binding.gasPriceInput.getText();
                        if (text != null && text.length() != 0) {
                            // Non-numeric text makes the BigDecimal constructor throw
                            // NumberFormatException. The catch below logs it, and feeText keeps
                            // its previous value.
                            BigDecimal decimal = new BigDecimal(obj);
                            SendTokenBinding binding2 = sendTokenFragment.binding;
                            if (binding2 == null) {
                                dx1.m("binding");
                                throw null;
                            }
                            String value = String.valueOf(binding2.gasPriceInput.getText());
                            BigDecimal multiply = decimal.multiply(new BigDecimal(value));
                            dx1.e(multiply, "this.multiply(other)");
                            SendTokenBinding binding3 = sendTokenFragment.binding;
                            if (binding3 == null) {
                                dx1.m("binding");
                                throw null;
                            }
                            // Example: 21000 times 20 gives 420000, and converting from wei to
                            // gwei divides by 10^9, showing 0.00042. toPlainString keeps the
                            // result out of exponent notation.
                            binding3.feeText.setText(Convert.fromWei(multiply, Convert.Unit.GWEI).toPlainString());
                        }
                    }
                } catch (Exception e) {
                    AppLogger.INSTANCE.error(LogFormat.concat("gasLimit error ", e));
                }
            }
        }
    }
}
