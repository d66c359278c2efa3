/*
 * STAND-IN for the app's native library "data" (libdata.so), which SharedPrefs loads in its init
 * block and which did not come with the sources. Built empty by app/pom.xml (gcc -shared) so that
 * System.loadLibrary("data") succeeds on the JVM. SharedPrefs' external encrypt/decrypt are not
 * written here: no job calls them, and no decoder is written.
 */
