package com.ixvera.onefunshopping.testing;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Registered in surefire (listener property): installs the NoNetwork guard before any test runs. */
public class NoNetworkListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        NoNetwork.install();
    }
}
