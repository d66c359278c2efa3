package com.walletconnect;

import android.os.CountDownTimer;

import com.ixmerex.wallet.trade.ExchangeFragment;

/**
 * Rate refresh of the exchange screen: the circular indicator shows the time left of the current
 * rate, and when it runs out the rate of the pair is asked for again and the countdown restarts.
 */
public final class ExchangeRateTimer extends CountDownTimer {
    public final ExchangeFragment fragment;
    public final long millis;

    public ExchangeRateTimer(ExchangeFragment fragment, long millis) {
        // Ticks every 100 ms.
        super(millis, 100L);
        this.fragment = fragment;
        this.millis = millis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks can still arrive after the view is gone; the binding is not touched then.
        if (fragment.getView() == null) {
            return;
        }
        // Share of time left in percent: 3000 ms of 10000 gives 30.
        fragment.binding.r.setProgress((int) (millisUntilFinished * 100 / millis));
    }

    @Override
    public void onFinish() {
        if (fragment.getView() != null) {
            String type = fragment.isSell() ? "sell" : "buy";
            fragment.getViewModel().getEstimate(type, fragment.getOptions().getSrc(), fragment.getOptions().getDst());
        }
        // Restarts even when the view is gone, so the timer runs until cancelled.
        start();
    }
}
