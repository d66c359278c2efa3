/*
 * STAND-IN for SQLCipher's native library (libsqlcipher.so), which the WalletConnect SDK loads itself
 * (System.loadLibrary("sqlcipher")) before it opens its database through net.sqlcipher's SupportFactory.
 * The SupportFactory stand-in in stubs/java hands every open on to the framework SQLite, so nothing
 * native is needed: built empty by app/pom.xml (gcc -shared) so that the load succeeds on the JVM.
 */
