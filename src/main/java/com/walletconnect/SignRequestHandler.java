package com.walletconnect;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixmerex.domain.model.Wallet;
import com.ixmerex.wallet.walletconnect.SignWCFragment;
import com.walletconnect.android.Core;

import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the signing screen from a session request; only personal_sign and the two typed-data
 * methods fill the message area.
 */
public final class SignRequestHandler extends bd2 implements gf1 {
    public final SignWCFragment fragment;
    public SignRequestHandler(SignWCFragment signWCFragment) {
        super(1);
        this.fragment = signWCFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            com.walletconnect.web3.wallet.client.Wallet.Model.SessionRequest request = (com.walletconnect.web3.wallet.client.Wallet.Model.SessionRequest) obj;
            dx1.e(request, "it");
            fragment.sessionRequest = request;
            String chain = request.getChainId();
            // Despite its name, dappUrl holds a value derived from the chain string and is the key
            // later passed to chainNameById; it is empty when chain is null.
            fragment.dappUrl = (chain != null) ? StringsKt.substringAfter(chain, ":", chain) : "";
            AppLogger.Companion logSink = AppLogger.a;
            logSink.a("chainId " + chain + " -> " + fragment.dappUrl);
            Core.Model.AppMetaData dApp = request.getPeerMetaData();
            if (dApp != null) {
                kd1 binding = fragment.binding;
                if (binding == null) {
                    dx1.m("binding");
                    throw null;
                }
                binding.urlText.setText(dApp.getUrl());
                // Only the first icon is loaded; an empty icon list leaves the image view as it
                // is.
                if (!dApp.getIcons().isEmpty()) {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = Glide.with(requireActivity).load((String) dApp.getIcons().get(0));
                    kd1 binding2 = fragment.binding;
                    if (binding2 == null) {
                        dx1.m("binding");
                        throw null;
                    }
                    requestBuilder.into((ImageView) binding2.iconImage);
                }
            }
            kd1 binding3 = fragment.binding;
            if (binding3 == null) {
                dx1.m("binding");
                throw null;
            }
            String nameById = CryptoTokens.chainNameById(fragment.dappUrl);
            binding3.networkText.setText(nameById);
            logSink.a("chainId2 ".concat(CryptoTokens.chainNameById(fragment.dappUrl)));
            kd1 binding4 = fragment.binding;
            if (binding4 == null) {
                dx1.m("binding");
                throw null;
            }
            Object[] objArr = new Object[2];
            Wallet wallet = fragment.wallet;
            objArr[0] = wallet != null ? wallet.getWalletName() : null;
            objArr[1] = fragment.address;
            String stringPlus = String.format("%s (%s)", objArr);
            binding4.walletText.setText(stringPlus);
            com.walletconnect.web3.wallet.client.Wallet.Model.SessionRequest.JSONRPCRequest aVar = request.getRequest();
            // A malformed params string throws JSONException, which the outer catch rethrows
            // unchecked.
            JSONArray jSONArray = new JSONArray(aVar.getParams());
            logSink.a("paraaams " + jSONArray);
            String str = aVar.getMethod();
            // The hash only narrows the case; equals decides, and any other method returns without
            // filling the message area.
            switch (str.hashCode()) {
                case 581195868:
                    if (str.equals("personal_sign")) {
                        // sessionTopic receives the first param, the hex-encoded message, not a
                        // session topic.
                        fragment.sessionTopic = jSONArray.get(0).toString();
                        kd1 binding5 = fragment.binding;
                        if (binding5 == null) {
                            dx1.m("binding");
                            throw null;
                        }
                        String obj1 = jSONArray.get(0).toString();
                        String decoded = "";
                        try {
                            // A leading 0x is dropped before decoding; invalid hex is logged and
                            // leaves an empty message.
                            byte[] bytes = Hex.decode(StringsKt.removePrefix(obj1, "0x"));
                            dx1.e(bytes, "decode(this.removePrefix(\"0x\"))");
                            decoded = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                        } catch (Exception e) {
                            AppLogger.a.c(LogFormat.describe("Exception: ", e));
                        }
                        binding5.messageText.setText(decoded);
                    }
                    return w35.a;
                case 510720465:
                    if (!str.equals("eth_signTypedData")) {
                        return w35.a;
                    }
                    break;
                case 2099305388:
                    if (!str.equals("eth_signTypedData_v4")) {
                        return w35.a;
                    }
                    break;
                default:
                    return w35.a;
            }
            // Typed data requests: show the "message" object as a tree, or as raw text if it can't be parsed
            logSink.a("params1 " + jSONArray.get(1));
            kd1 binding5 = fragment.binding;
            if (binding5 == null) {
                dx1.m("binding");
                throw null;
            }
            // 8 is View.GONE; the raw text view comes back (0, View.VISIBLE) only when the message
            // cannot be parsed.
            binding5.messageText.setVisibility(8);
            // get(1) throws JSONException if the request has fewer than two params.
            fragment.sessionTopic = jSONArray.get(1).toString();
            Object opt = new JSONObject(jSONArray.get(1).toString()).opt("message");
            // opt gives null when there is no "message" key; the text view then stays hidden and
            // nothing is shown.
            if (opt != null) {
                try {
                    JsonElement parse = JsonParser.parseString(opt.toString());
                    dx1.e(parse, "parseString(it.toString())");
                    fragment.renderJsonTree(0, parse);
                } catch (Exception e) {
                    AppLogger.a.c("formatJsonException " + e.getMessage());
                    kd1 binding6 = fragment.binding;
                    if (binding6 == null) {
                        dx1.m("binding");
                        throw null;
                    }
                    binding6.messageText.setVisibility(0);
                    kd1 binding7 = fragment.binding;
                    if (binding7 == null) {
                        dx1.m("binding");
                        throw null;
                    }
                    binding7.messageText.setText(opt.toString());
                }
            }
            return w35.a;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked ones included.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from org.json) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
