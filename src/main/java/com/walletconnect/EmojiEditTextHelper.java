/*
 * Wraps an EditText so that its key listener and input connection become emoji-aware, and switches
 * emoji processing on or off. The constructor builds one EmojiSupport for the text field. Both
 * loadAttributes and outside callers pass the enabled flag to setEmojiEnabled, which changes the
 * shared watcher reached through emojiHelper.impl.textWatcher.
 */
package com.walletconnect;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {

    public final EmojiSupport emojiHelper;
    public final EditText editText;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
        emojiHelper = new EmojiSupport(this.editText);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        boolean emojiEnabled;
        TypedArray a = editText.getContext().obtainStyledAttributes(attrs,
                Styleables.appCompatTextView, defStyleAttr, 0);

        try {
            // When the style does not set index 14, emoji stays enabled. The finally block
            // recycles the TypedArray even if reading it throws.
            emojiEnabled = a.hasValue(14) ? a.getBoolean(14, true) : true;
        } finally {
            a.recycle();
        }
        setEmojiEnabled(emojiEnabled);
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // Null and NumberKeyListener instances are returned unchanged. A listener that is already
        // an EmojiAwareKeyListener is not wrapped again, so repeated calls never nest wrappers.
        if ((keyListener instanceof NumberKeyListener) == false) {
            if (!(keyListener instanceof EmojiAwareKeyListener)) {
                if (keyListener == null) {
                    keyListener = null;
                } else if (!(keyListener instanceof NumberKeyListener)) {
                    keyListener = new EmojiAwareKeyListener(keyListener);
                }
            }
        }
        return keyListener;
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection,
            EditorInfo editorInfo) {
        if (inputConnection == null) {
            return null;
        }
        EmojiSupport.Impl impl = emojiHelper.impl;
        // A connection that is already emoji-aware is returned as is, which avoids double
        // wrapping.
        if (!(inputConnection instanceof EmojiAwareInputConnection)) {
            inputConnection = new EmojiAwareInputConnection(impl.editText, inputConnection,
                    editorInfo);
        }
        return inputConnection;
    }

    public final void setEmojiEnabled(boolean enabled) {
        EmojiWatcher configDelegate = emojiHelper.impl.textWatcher;
        // This only acts on a real change. It first unregisters any pending EmojiCompat init
        // callback. When enabling, it then processes the current text against EmojiCompat's
        // current load state.
        if (configDelegate.enabled != enabled) {
            if (configDelegate.initCallback != null) {
                androidx.emoji2.text.EmojiCompat.get()
                        .unregisterInitCallback(configDelegate.initCallback);
            }
            configDelegate.enabled = enabled;
            if (enabled) {
                EmojiWatcher.processTextOnEnablingEvent(configDelegate.editText,
                        androidx.emoji2.text.EmojiCompat.get().getLoadState());
            }
        }
    }
}
