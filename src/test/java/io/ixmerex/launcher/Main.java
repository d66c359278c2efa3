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
            // Arguments replace any -Dlaunch.steps given. An argument containing ';' becomes two
            // steps.
            System.setProperty("launch.steps", String.join(";", args));
        }
        // the app's settings given to the start command (-Dixmerex.NAME=VALUE): mvn hands its arguments on in MAVEN_CMD_LINE_ARGS
        for (String arg : String.valueOf(System.getenv("MAVEN_CMD_LINE_ARGS")).split("\\s+")) {
            if (arg.startsWith("-Dixmerex.") && arg.contains("=")) {
                // The name keeps everything after "-D" up to the first '='; the value is
                // everything after it.
                System.setProperty(arg.substring(2, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
        }
        // Installed before the run, as each test class does in @BeforeClass.
        SoftwareKeyStore.install();
        Result r = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // The exit status is 0 only when the launch run succeeded.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
