package com.walletconnect

import com.google.android.material.slider.Slider
import com.ixmerex.wallet.trade.ExchangeFragment

/**
 * Percentage slider of the exchange screen: lights the 25/50/75/100 % cards up to the value and,
 * when the user moves it, fills the paying amount with that share of the balance.
 */
class ExchangeSliderListener(private val fragment: ExchangeFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Truncates toward zero: 74.9 gives 74.
        val percent = value.toInt()
        fragment.updateCardColor(fragment.binding.c, percent, 25)
        fragment.updateCardColor(fragment.binding.d, percent, 50)
        fragment.updateCardColor(fragment.binding.e, percent, 75)
        fragment.updateCardColor(fragment.binding.b, percent, 100)
        // Only user moves change the amount, so setting the slider from code leaves the amount
        // alone.
        if (fromUser) {
            fragment.editingSrc = true
            fragment.binding.i.requestFocus()
            // Example: a balance of 2.0 at 50 % gives 1.0.
            fragment.binding.i.setValue(fragment.currencyBalance * percent / 100)
        }
    }
}

/** Slider label: the value as a whole percentage, 50.0 gives "50%". */
class PercentLabelFormatter : com.google.android.material.slider.LabelFormatter {
    override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
}
