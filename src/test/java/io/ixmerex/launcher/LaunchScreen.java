package io.ixmerex.launcher;

import android.app.Activity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test suite: run by {@link Main} to start the app's launcher activity inside a Robolectric
 * sandbox, print what the screen shows, save a PNG, then run the given steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LaunchScreen {
    /**
     * Loaded by name at run time, so this class compiles without a direct reference to the
     * activity.
     */
    static final String LAUNCHER = "com.ixmerex.wallet.MainActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(LAUNCHER);
        Activity activity = ScreenTools.launch(cls);
        // Lets the first frame's posted work run before the screen is printed.
        ScreenTools.idle(500);
        // A relative path resolves against the working directory; it defaults to launch.png.
        File png = new File(System.getProperty("launch.png", "launch.png"));
        ScreenTools.print(activity);
        ScreenTools.screenshot(activity, png);
        // Steps run after the first print and screenshot, in the order steps() returns them.
        for (String step : steps()) {
            System.out.println("=== step: " + step);
            ScreenTools.run(activity, step);
        }
    }

    /** -Dlaunch.script=FILE (one step a line, # comments) and -Dlaunch.steps="a;b". */
    static List<String> steps() throws Exception {
        List<String> steps = new ArrayList<>();
        String script = System.getProperty("launch.script", "");
        // An empty launch.script means no script file is read.
        if (!script.isEmpty()) {
            for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped, and each step is trimmed.
                if (!line.isEmpty() && !line.startsWith("#")) steps.add(line);
            }
        }
        // Script steps come first, then these. The split on ';' means a step can never contain
        // ';'.
        for (String s : System.getProperty("launch.steps", "").split(";")) {
            if (!s.trim().isEmpty()) steps.add(s.trim());
        }
        return steps;
    }
}
