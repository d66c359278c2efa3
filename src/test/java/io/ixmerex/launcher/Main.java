package io.ixmerex.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app: java -cp <test classpath> io.ixmerex.launcher.Main [step ...]
 * Steps (see README): given as arguments, or by -Dlaunch.steps="a;b" or -Dlaunch.script=FILE.
 */
public final class Main {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launch.steps", String.join(";", args));
        }
        SoftwareKeyStore.install();
        Result r = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
