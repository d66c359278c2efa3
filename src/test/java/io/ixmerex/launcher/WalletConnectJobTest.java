package io.ixmerex.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import static io.ixmerex.launcher.CreateWalletJobTest.texts;
import static io.ixmerex.launcher.ImportWalletJobTest.startWithImportedWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dApp's WalletConnect URI scanned on the WalletConnect screen, its session approved and listed, a message signed, ether sent (on the local node), the session disconnected, through the relay stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class WalletConnectJobTest {
    private static final String ADDRESS = "0x9858effd232b4033e47d90003d41ec34ecaeda94";
    private static final String PAIRING = "7f6e5d4c3b2a19087f6e5d4c3b2a19087f6e5d4c3b2a19087f6e5d4c3b2a1908";
    private static final String RECIPIENT = "0x1111111111111111111111111111111111111111";
    private static WcDapp dapp;
    private static EthNode node;

    @BeforeClass
    public static void start() throws Exception {
        SoftwareKeyStore.install();
        dapp = new WcDapp();
        node = new EthNode();
        System.setProperty("ixmerex.wc.relay", dapp.relayUrl);
        System.setProperty("ixmerex.eth.rpc", node.url);
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("ixmerex.wc.relay");
        System.clearProperty("ixmerex.eth.rpc");
        dapp.close();
        node.close();
    }

    @Test
    public void aScannedDappIsApprovedSignedForSentForAndDisconnected() throws Exception {
        Activity activity = startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:id/nav_menu", "tap:text/WalletConnect", "tap:text/Scan to connect");
        ScreenTools.scanned(activity, dapp.pairingUri(PAIRING));
        dapp.propose(PAIRING, "Test dApp");
        for (int i = 0; i < 100 && !texts(activity).contains("Test dApp"); i++) ScreenTools.idle(100);
        ScreenTools.run(activity, "tap:id/btn_confirm");
        // The wallet's answer comes on the pairing topic. The session topic is read from it, and
        // the settle arrives on that session topic.
        JsonObject answer = dapp.next(PAIRING);
        String session = dapp.sessionTopic(answer);
        JsonObject settle = dapp.next(session);
        assertEquals("wc_sessionSettle", settle.get("method").getAsString());
        // The accounts are lower-cased before the check because ADDRESS is all lower case.
        assertTrue(settle.toString(), settle.getAsJsonObject("params").getAsJsonObject("namespaces").getAsJsonObject("eip155")
                .getAsJsonArray("accounts").toString().toLowerCase().contains("eip155:1:" + ADDRESS));
        dapp.acknowledge(session, 1103, settle);
        for (int i = 0; i < 50 && !texts(activity).contains("Test dApp"); i++) ScreenTools.idle(100);
        List<String> screen = texts(activity);
        assertTrue(screen.toString(), screen.contains("Test dApp"));

        dapp.publish(session, 1108, "wc_sessionRequest", "{\"request\":{\"method\":\"personal_sign\",\"params\":[\"0x48656c6c6f\",\""
                + ADDRESS + "\"]},\"chainId\":\"eip155:1\"}");
        for (int i = 0; i < 100 && !texts(activity).contains("Hello"); i++) ScreenTools.idle(100);
        ScreenTools.run(activity, "tap:id/btn_sign");
        // The 65-byte result is r, s and v in that order, while web3j's SignatureData takes them
        // as v, r, s.
        byte[] signature = Numeric.hexStringToByteArray(dapp.next(session).get("result").getAsString());
        Sign.SignatureData parts = new Sign.SignatureData(signature[64], Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64));
        // Keys.getAddress gives lower-case hex without 0x, so the recovered signer must equal
        // ADDRESS once the prefix is added.
        assertEquals(ADDRESS, "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey("Hello".getBytes(), parts)));

        ScreenTools.idle(500);
        dapp.publish(session, 1108, "wc_sessionRequest", "{\"request\":{\"method\":\"eth_sendTransaction\",\"params\":[{\"from\":\""
                + ADDRESS + "\",\"to\":\"" + RECIPIENT + "\",\"value\":\"0x2386f26fc10000\",\"gas\":\"0x5208\"}]},\"chainId\":\"eip155:1\"}");
        // This waits up to 100 × 100 ms, about 10 s, for the request screen to show the recipient.
        for (int i = 0; i < 100 && !texts(activity).toString().contains(RECIPIENT); i++) ScreenTools.idle(100);
        // the fee comes from the node first
        for (int i = 0; i < 100 && !ScreenTools.find(activity, "id/btn_confirm").isEnabled(); i++) ScreenTools.idle(100);
        ScreenTools.run(activity, "tap:id/btn_confirm");
        String hash = dapp.next(session).get("result").getAsString();
        assertTrue(hash, hash.startsWith("0x"));
        assertEquals(new BigInteger("10000000000000000"), node.balanceOf(RECIPIENT));

        // a wallet picked on the bridge page keeps the dApp's session
        CreateWalletJobTest.run(activity, "tap:id/nav_trade", "wait:1000", "tap:id/btn_open_bridge", "wait:1000", "tap:id/tv_select_wallet",
                "wait:1000", "tap:text/Imported", "wait:2000", "tap:id/nav_menu", "wait:1000");
        assertTrue(texts(activity).toString(), texts(activity).contains("Test dApp"));
        CreateWalletJobTest.run(activity, "tap:text/Test dApp", "tap:id/btn_disconnect");
        assertEquals("wc_sessionDelete", dapp.next(session).get("method").getAsString());
        // This waits up to 15 s for the list to drop the deleted session.
        for (int i = 0; i < 150 && !texts(activity).contains("No connected apps yet"); i++) ScreenTools.idle(100);
        assertTrue(texts(activity).toString(), texts(activity).contains("No connected apps yet"));

        // a dApp's deep link pairs too; its proposal, rejected, sends the user back to it
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // This is a second topic, different from the first because PAIRING contains a 7.
        String linked = PAIRING.replace('7', '8');
        // The link is delivered as a new intent to the running activity, as when it is opened
        // while the app is up.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ixmerex-wc://wc?uri=" + Uri.encode(dapp.pairingUri(linked)))));
        ScreenTools.idle(500);
        dapp.propose(linked, "Linked dApp");
        for (int i = 0; i < 100 && !texts(activity).contains("Linked dApp"); i++) ScreenTools.idle(100);
        ScreenTools.run(activity, "tap:id/btn_reject");
        JsonObject rejected = dapp.next(linked);
        assertTrue(rejected.toString(), rejected.has("error"));
        // The assertFalse above shows the task was still in front, so the move to the back comes
        // from the reject.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
