/*
 * Fills a recovery-phrase screen from a wallet. The mnemonic is split on spaces and the first
 * twelve parts go into numbered word cells; a phrase of exactly twenty-four parts also reveals an
 * extra row and fills cells 13 to 24. The copy button then gets a listener holding every part
 * joined with spaces, and the done button gets a fragment click handler. Each step re-reads the
 * fragment's binding, which must already be set, or Kotlin's uninitialized-property exception is
 * thrown. The binder works both as a lifecycle Observer and as a one-argument function.
 */
package com.walletconnect;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.domain.model.Wallet;
import com.ixmerex.wallet.menu.ShowSelectedSecretPhraseFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SecretPhraseBinder extends LambdaBase implements Function1, androidx.lifecycle.Observer<Object> {

    /**
     * Fragment whose binding is filled and whose buttons are wired; its binding is read again at
     * each step rather than cached.
     */
    public final ShowSelectedSecretPhraseFragment fragment;

    public SecretPhraseBinder(ShowSelectedSecretPhraseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Observer entry point; the Unit that invoke returns is dropped.
     */
    @Override
    public final void onChanged(Object wallet) {
        invoke(wallet);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast is unchecked, so any value other than a Wallet throws ClassCastException, and a
        // null wallet fails when its mnemonic is read.
        Wallet wallet = (Wallet) o;
        String str = "FragmentSendAsset1";
        // Logs a fixed message only; the phrase itself does not go to the log.
        Log.e(str, "getWalletSecretPhrase");

        String[] strArr = new String[]{" "};
        // The parts come from splitting on a single-space delimiter; their count, not the length
        // of the text, drives the 24-part check and the copied text.
        List<String> strm = StringExtensions.split(wallet.getMnemonic(), strArr);

        boolean isTwentyFourWord = false;
        // Only exactly 24 parts fill the second half; a phrase of 13 to 23 parts, or more than 24,
        // shows only cells 1 to 12.
        if (strm.size() == 24) {
            isTwentyFourWord = true;
        }

        // A null binding throws before any cell is touched.
        hd1 binding = this.fragment.binding;
        TextView textView;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word1;

            textView = (TextView) tw.wordText;
            // Index 0 feeds cell 1; with fewer than 12 parts, the first missing index throws
            // IndexOutOfBoundsException and leaves the earlier cells filled.
            textView.setText((CharSequence) strm.get(0));
            ((TextView) tw.numberText).setText("1");

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 2 takes index 1; the binding is fetched again, so it must stay set for the whole
        // call.
        binding = this.fragment.binding;
        TextView textView2;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word2;
            textView2 = (TextView) tw.wordText;

            textView2.setText((CharSequence) strm.get(1));
            ((TextView) tw.numberText).setText("2");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 3 takes index 2; its number label is a fixed string and is not derived from the
        // index.
        binding = this.fragment.binding;
        TextView textView3;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word3;
            textView3 = (TextView) tw.wordText;

            textView3.setText((CharSequence) strm.get(2));
            ((TextView) tw.numberText).setText("3");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 4 takes index 3; a 3-part phrase would fail at this point after filling cells 1 to
        // 3.
        binding = this.fragment.binding;
        TextView textView4;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word4;
            textView4 = (TextView) tw.wordText;

            textView4.setText((CharSequence) strm.get(3));
            ((TextView) tw.numberText).setText("4");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 5 takes index 4; the word and its number go to two separate text views in the same
        // cell.
        binding = this.fragment.binding;
        TextView textView5;
        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word5;
            textView5 = (TextView) tw.wordText;

            textView5.setText((CharSequence) strm.get(4));
            ((TextView) tw.numberText).setText("5");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 6 takes index 5; setText replaces whatever an earlier wallet left in the cell.
        binding = this.fragment.binding;
        TextView textView6;
        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word6;
            textView6 = (TextView) tw.wordText;

            textView6.setText((CharSequence) strm.get(5));
            ((TextView) tw.numberText).setText("6");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }


        // Cell 7 takes index 6; for a 24-part phrase, cells 1 to 12 hold parts 1 to 12 and the
        // extra row holds the rest.
        binding = this.fragment.binding;
        TextView textView7;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word7;
            textView7 = (TextView) tw.wordText;
            textView7.setText((CharSequence) strm.get(6));
            ((TextView) tw.numberText).setText("7");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 8 takes index 7; if the binding became null at this step, cells 1 to 7 would keep
        // the new words and the others their old text.
        binding = this.fragment.binding;
        TextView textView8;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word8;
            textView8 = (TextView) tw.wordText;

            textView8.setText((CharSequence) strm.get(7));
            ((TextView) tw.numberText).setText("8");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 9 takes index 8.
        binding = this.fragment.binding;
        TextView textView9;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word9;
            textView9 = (TextView) tw.wordText;

            textView9.setText((CharSequence) strm.get(8));
            ((TextView) tw.numberText).setText("9");

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 10 takes index 9; the two-digit label is set in the same way as the single-digit
        // ones.
        binding = this.fragment.binding;
        TextView textView10;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word10;
            textView10 = (TextView) tw.wordText;

            textView10.setText((CharSequence) strm.get(9));
            ((TextView) tw.numberText).setText("10");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 11 takes index 10.
        binding = this.fragment.binding;
        TextView textView11;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word11;
            textView11 = (TextView) tw.wordText;

            textView11.setText((CharSequence) strm.get(10));
            ((TextView) tw.numberText).setText("11");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Cell 12 takes index 11, the last index that every phrase must have.
        binding = this.fragment.binding;
        TextView textView12;

        if (binding != null) {
            hd1.WordCell tw = binding.wordsGrid.word12;
            textView12 = (TextView) tw.wordText;

            textView12.setText((CharSequence) strm.get(11));
            ((TextView) tw.numberText).setText("12");

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Cells 13 to 24 and the extra row are touched only inside this branch, so a later 12-part
        // wallet leaves their old text and the row's visibility as they were.
        if (isTwentyFourWord) {
            binding = this.fragment.binding;

            if (binding != null) {
                // 0 is View.VISIBLE; the row is shown before its cells are filled.
                binding.wordsGrid.extraWordsRow.setVisibility(0);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 13 takes index 12, the first part beyond the twelve that are always filled.
            binding = this.fragment.binding;
            TextView textView13;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word13;
                textView13 = (TextView) tw.wordText;

                textView13.setText((CharSequence) strm.get(12));
                ((TextView) tw.numberText).setText("13");

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 14 takes index 13.
            binding = this.fragment.binding;
            TextView textView14;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word14;
                textView14 = (TextView) tw.wordText;

                textView14.setText((CharSequence) strm.get(13));
                ((TextView) tw.numberText).setText("14");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 15 takes index 14; indexes here cannot run out, because this branch runs only
            // with exactly 24 parts.
            binding = this.fragment.binding;
            TextView textView15;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word15;
                textView15 = (TextView) tw.wordText;

                textView15.setText((CharSequence) strm.get(14));
                ((TextView) tw.numberText).setText("15");

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 16 takes index 15.
            binding = this.fragment.binding;
            TextView textView16;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word16;
                textView16 = (TextView) tw.wordText;

                textView16.setText((CharSequence) strm.get(15));
                ((TextView) tw.numberText).setText("16");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 17 takes index 16; a binding lost at this point leaves the row shown with only
            // cells 13 to 16 filled.
            binding = this.fragment.binding;
            TextView textView17;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word17;
                textView17 = (TextView) tw.wordText;

                textView17.setText((CharSequence) strm.get(16));
                ((TextView) tw.numberText).setText("17");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 18 takes index 17.
            binding = this.fragment.binding;
            TextView textView18;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word18;
                textView18 = (TextView) tw.wordText;

                textView18.setText((CharSequence) strm.get(17));
                ((TextView) tw.numberText).setText("18");

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Cell 19 takes index 18.
            binding = this.fragment.binding;
            TextView textView19;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word19;
                textView19 = (TextView) tw.wordText;

                textView19.setText((CharSequence) strm.get(18));
                ((TextView) tw.numberText).setText("19");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 20 takes index 19.
            binding = this.fragment.binding;
            TextView textView20;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word20;
                textView20 = (TextView) tw.wordText;

                textView20.setText((CharSequence) strm.get(19));
                ((TextView) tw.numberText).setText("20");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 21 takes index 20.
            binding = this.fragment.binding;
            TextView textView21;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word21;
                textView21 = (TextView) tw.wordText;

                textView21.setText((CharSequence) strm.get(20));
                ((TextView) tw.numberText).setText("21");

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 22 takes index 21.
            binding = this.fragment.binding;
            TextView textView22;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word22;
                textView22 = (TextView) tw.wordText;

                textView22.setText((CharSequence) strm.get(21));
                ((TextView) tw.numberText).setText("22");

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 23 takes index 22.
            binding = this.fragment.binding;
            TextView textView23;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word23;
                textView23 = (TextView) tw.wordText;

                textView23.setText((CharSequence) strm.get(22));
                ((TextView) tw.numberText).setText("23");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Cell 24 takes index 23, the last part, which exists because the size is exactly 24.
            binding = this.fragment.binding;
            TextView textView24;

            if (binding != null) {
                hd1.WordCell tw = binding.wordsGrid.word24;
                textView24 = (TextView) tw.wordText;

                textView24.setText((CharSequence) strm.get(23));
                ((TextView) tw.numberText).setText("24");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        // Rebuilds the phrase with a space after every part, so parts a and b give "a b " with a
        // trailing space; parts beyond the shown cells are included too.
        final StringBuilder sb = new StringBuilder();
        for (String str2 : strm) {
            sb.append(str2);
            sb.append(" ");
        }

        binding = this.fragment.binding;

        ShowSelectedSecretPhraseFragment fragment = this.fragment;
        if (binding != null) {
            // The copy listener receives the builder itself rather than a String built from it.
            View.OnClickListener onClickListener2 = new PhraseCopyClickListener(fragment, sb, 0);

            // setOnClickListener replaces the previous listener, so after each update only the
            // latest phrase is copied.
            binding.copyButton.setOnClickListener(onClickListener2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding = this.fragment.binding;
        if (binding != null) {
            View.OnClickListener onClickListener = new FragmentClickHandler(fragment, 4);

            binding.doneButton.setOnClickListener(onClickListener);
            // Unit is returned only after both buttons are wired; a missing binding at any earlier
            // step throws instead.
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
