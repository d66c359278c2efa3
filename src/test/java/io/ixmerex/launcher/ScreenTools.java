package io.ixmerex.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** What the launcher does with the screen: read its texts, draw it to a PNG, tap, type, go back. */
public final class ScreenTools {
    private ScreenTools() {
    }

    /**
     * Starts the app as a device does: the manifest's androidx.startup provider first (it starts ProcessLifecycleOwner,
     * and Robolectric creates no provider by itself), then the activity.
     */
    public static <T extends Activity> T launch(Class<T> activity) {
        Robolectric.setupContentProvider(InitializationProvider.class, "io.ixmerex.androidx-startup");
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Recreates the activity, as a turn of the device does, and gives the names of the fragments the new one holds. */
    public static List<String> recreatedFragments(Activity activity) {
        activity.recreate();
        idle(1000);
        Activity now = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        List<String> names = new ArrayList<>();
        collectFragments(((FragmentActivity) now).getSupportFragmentManager(), names);
        return names;
    }

    private static void collectFragments(FragmentManager manager, List<String> names) {
        for (Fragment fragment : manager.getFragments()) {
            names.add(fragment.getClass().getSimpleName());
            collectFragments(fragment.getChildFragmentManager(), names);
        }
    }

    /** Answers the scan the app just started (zxing's capture screen) with the text of a scanned QR code. */
    public static void scanned(Activity activity, String text) {
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    /**
     * Answers Google's sign-in screen when the app has just started it (the host has no Google Play services) as that
     * screen does once an account is picked: an account (user@example.com) with an id token, here an
     * unsigned one naming the account, which the exchange stand-in's backend (stubs/exchange) takes.
     */
    static void answerGoogleSignIn(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.peekNextStartedActivityForResult();
        if (started == null || started.intent.getComponent() == null || !started.intent.getComponent().getClassName().endsWith(".SignInHubActivity")) return;
        shadow.getNextStartedActivityForResult();
        String email = "user@example.com";
        long expiry = System.currentTimeMillis() / 1000 + 3600;
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(("{\"email\":\"" + email + "\",\"exp\":" + expiry + "}").getBytes(StandardCharsets.UTF_8)) + ".";
        // GoogleSignInAccount's own factory (id, id token, e-mail, names, photo, expiry, obfuscated id, scopes)
        GoogleSignInAccount account = GoogleSignInAccount.zaa(email, idToken, email, email, null, null, null, expiry, email, new HashSet<>());
        shadow.receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        idle(300);
    }

    /** Runs the main looper (and posted work) for about the given time; the app's clock moves on with it. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.shadowMainLooper().idle();
        networkUp();
    }

    private static final Set<ConnectivityManager.NetworkCallback> told = Collections.newSetFromMap(new WeakHashMap<>());

    /** As on a device with its network up: each network callback the app registers hears of the validated Wi-Fi network (Robolectric calls none). */
    private static void networkUp() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        if (network == null) return;
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            if (told.add(callback)) callback.onAvailable(network);
        }
    }

    /**
     * One step: tap:id/NAME, tap:text/TEXT, type:id/NAME=TEXT, scroll:id/NAME (a list, to its last row), clip:TEXT (the clipboard), back, print, png:FILE, wait:MS.
     */
    public static void run(Activity activity, String step) throws Exception {
        String op = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (op) {
            case "tap": {
                View v = find(activity, arg);
                // a label inside a card: the tap lands on the nearest parent that listens for clicks
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (!v.isEnabled()) throw new IllegalStateException(arg + ": disabled");
                v.performClick();
                idle(300);
                answerGoogleSignIn(activity);
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                View v = find(activity, arg.substring(0, eq));
                if (!(v instanceof EditText)) throw new IllegalArgumentException(arg + ": not a text field");
                v.requestFocus();
                ((EditText) v).setText(arg.substring(eq + 1));
                idle(300);
                break;
            }
            case "scroll": {
                // a list shows only the rows that fit: this brings its last row on screen, as a user's swipe does
                RecyclerView list = (RecyclerView) find(activity, arg);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                idle(300);
                break;
            }
            case "clip":
                ((android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(android.content.ClipData.newPlainText("", arg));
                break;
            case "back": {
                // to the top window: a dialog or sheet closes, the activity goes back
                List<View> roots = roots(activity);
                View top = roots.get(roots.size() - 1);
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                idle(300);
                break;
            }
            case "print":
                print(activity);
                break;
            case "png":
                screenshot(activity, new File(arg.isEmpty() ? "step.png" : arg));
                break;
            case "wait":
                idle(Long.parseLong(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** id/NAME (a view id of the app) or text/TEXT (a visible view showing that text), top window first. */
    public static View find(Activity activity, String target) {
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = null;
            if (target.startsWith("id/")) {
                int id = activity.getResources().getIdentifier(target.substring(3), "id", activity.getPackageName());
                if (id == 0) throw new IllegalArgumentException("no such id: " + target);
                found = findShown(roots.get(i), v -> v.getId() == id);
            } else if (target.startsWith("text/")) {
                String text = target.substring(5);
                found = findShown(roots.get(i), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
            }
            if (found != null) return found;
        }
        throw new IllegalArgumentException("not on screen: " + target);
    }

    public static void print(Activity activity) {
        System.out.println("=== screen: " + activity.getClass().getSimpleName());
        for (View root : roots(activity)) {
            for (String t : visibleTexts(root)) System.out.println("  " + t);
        }
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("  (last toast) " + toast);
    }

    /** Texts of the shown TextViews (buttons, fields with their hints) in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence t = tv.getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                out.add("[" + tv.getHint() + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws every window of the app (activity, dialogs, sheets) into one PNG. */
    public static void screenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots(activity)) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    /** The window root views, bottom first (WindowManagerGlobal's list, as the framework keeps it). */
    @SuppressWarnings("unchecked")
    static List<View> roots(Activity activity) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = global.getMethod("getInstance");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = new ArrayList<>((List<View>) views.get(getInstance.invoke(null)));
            list.removeIf(v -> !v.isShown());
            if (!list.isEmpty()) return list;
        } catch (ReflectiveOperationException e) {
            // falls back to the activity's own window
        }
        List<View> one = new ArrayList<>();
        one.add(activity.getWindow().getDecorView());
        return one;
    }

    private interface Match {
        boolean test(View v);
    }

    private static View findShown(View v, Match m) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (m.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findShown(g.getChildAt(i), m);
                if (f != null) return f;
            }
        }
        return null;
    }
}
