package com.walletconnect;

import org.junit.runner.Runner;

/** JUnit's Runner under the name the copies of its runners use. */
public abstract class ModuleType extends Runner {
}
