/*
 * One class serves several callback interfaces, and each method casts the stored target to the
 * type it needs. A scan result fills a send fragment's address field, the menu callback only
 * null-checks a menu fragment, and test runs the target as a FailablePredicate. Only methods that
 * match the target's runtime type work; the others throw ClassCastException on the cast.
 */
package com.walletconnect;

import android.widget.Toast;

import com.ixmerex.wallet.menu.MenuAdapter;
import com.ixmerex.wallet.menu.MenuFragment;
import com.ixmerex.wallet.wallet.SendTokenFragment;
import com.journeyapps.barcodescanner.ScanIntentResult;

import org.apache.commons.lang3.function.FailablePredicate;

public final class FragmentActionHandler implements MenuAdapter.MenuCallback, ResultCallback, FailablePredicate {
    /**
     * Untyped owner: a SendTokenFragment, a MenuFragment, or a FailablePredicate, depending on
     * which callback this instance is used for.
     */
    public final Object target;

    @Override
    public final void onResult(Object value) {
        SendTokenFragment fragment = (SendTokenFragment) this.target;
        ScanIntentResult result = (ScanIntentResult) value;
        NullChecks.checkNotNullParameter(fragment, "this$0");
        NullChecks.checkNotNullParameter(result, "result");
        String contents = result.getContents();
        // Null contents leaves the address field unchanged and shows no toast.
        if (contents != null) {
            SendTokenBinding binding = fragment.binding;
            if (binding != null) {
                binding.addressInput.setText(contents);
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(fragment.requireContext(), "Scanned ", 1).show();
                return;
            }

            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void b() {
        MenuFragment fragment = (MenuFragment) this.target;
        NullChecks.checkNotNullParameter(fragment, "this$0");
    }

    public FragmentActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public final FailablePredicate and(FailablePredicate predicate) {
        return FailablePredicates.and(this, predicate);
    }

    @Override
    public final FailablePredicate negate() {
        return FailablePredicates.wrap(this);
    }

    @Override
    public final FailablePredicate or(FailablePredicate predicate) {
        return FailablePredicates.or(this, predicate);
    }

    @Override
    public final boolean test(Object value) throws Throwable {
        // Delegates to testNegated with the target rather than this, so the target must itself be
        // a FailablePredicate.
        return FailablePredicates.testNegated((FailablePredicate) this.target, value);
    }
}
