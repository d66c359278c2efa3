package com.ixmerex;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.walletconnect.AmountFormatter;
import com.walletconnect.CryptoTokens;
import kotlin.jvm.internal.Intrinsics;

import io.ixmerex.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Objects;

public class MoneyEditText extends AppCompatEditText {

    public String currency = "irt";
    public int precision = 2;

    public final class FormatWatcher implements TextWatcher {
        public final EditText editText;

        public FormatWatcher(EditText editText2) {
            editText = editText2;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            String str = ".";
            // Grouping commas are stripped first, so text this watcher wrote itself can be parsed
            // again.
            String replaceAll = editable.toString().replaceAll("[,]", "");
            if (replaceAll.isEmpty()) {
                return;
            }
            // Both the ASCII point and the Arabic decimal separator count as a decimal part.
            if (replaceAll.contains(str) || replaceAll.contains("٫")) {
                DecimalFormat decimalFormat;
                if (!replaceAll.equals(".")) {
                    // With the Arabic separator present, a trailing ASCII point is dropped before
                    // parsing.
                    if (replaceAll.contains("٫") && replaceAll.endsWith(str)) {
                        replaceAll = replaceAll.substring(0, replaceAll.length() - 1);
                    }
                    BigDecimal bigDecimal = new BigDecimal(AmountFormatter.normalize(replaceAll));
                    if (precision == 0) {
                        decimalFormat = new DecimalFormat("#,##0", new DecimalFormatSymbols(Locale.US));
                    } else {
                        String b = AmountFormatter.normalize(replaceAll);
                        // Digits typed after the point, e.g. "12.345" gives 3; the pattern keeps
                        // at most precision of them, so with precision 2 the text becomes "12.34".
                        int length = b.length() - 1 - b.indexOf(".");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < length && i < precision; i++) {
                            sb.append("0");
                        }
                        decimalFormat = new DecimalFormat("#,##0." + sb, new DecimalFormatSymbols(Locale.US));
                    }
                    // DOWN truncates extra digits instead of rounding, so typing never raises the
                    // amount.
                    decimalFormat.setRoundingMode(RoundingMode.DOWN);
                    str = decimalFormat.format(bigDecimal);
                }
            } else {
                double doubleValue = 0.0d;
                try {
                    Number number = NumberFormat.getInstance(Locale.ENGLISH).parse(replaceAll);
                    Objects.requireNonNull(number);
                    doubleValue = number.doubleValue();
                } catch (ParseException unused) {
                    // unparseable input is formatted as zero
                }
                // Both comparisons are against an empty string, so the factor of 10 is never
                // applied here.
                double d = Intrinsics.areEqual("", "irt") | Intrinsics.areEqual("", "rls") ? doubleValue * 10.0d : doubleValue;
                DecimalFormat decimalFormat2 = new DecimalFormat("#,###", new DecimalFormatSymbols(Locale.US));
                decimalFormat2.setRoundingMode(RoundingMode.DOWN);
                str = decimalFormat2.format(new BigDecimal(d));
            }
            // The listener is removed while setting text; otherwise setText would call this method
            // again and loop.
            editText.removeTextChangedListener(this);
            EditText editText2 = editText;
            editText2.setText(str);
            // The cursor is moved to the end because the new text can differ in length from what
            // was typed.
            editText2.setSelection(editText2.getText().length());
            editText.addTextChangedListener(this);
        }
    }

    public void setCurrency(String str) {
        currency = str;
    }

    public MoneyEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MoneyEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, R.attr.editTextStyle);
        addTextChangedListener(new FormatWatcher(this));
        // Decimal number input.
        setInputType(8194);
        // At most 15 characters, grouping commas included.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
    }

    public void setType(CryptoTokens.ValueKind valueKind) {
    }

    public void setNumberPrecious(int i) {
        precision = i;
    }

    public void setValue(double d) {
        // For a currency ending in "rls" the value is divided by 10 before display.
        if (currency.endsWith("rls")) {
            d /= 10.0d;
        }
        super.setText(new DecimalFormat("0.0000000000", new DecimalFormatSymbols(Locale.US)).format(d));
    }
}
