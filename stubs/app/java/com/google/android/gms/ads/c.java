/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder (not served by any registry):
 * b(String) adds a test device, a() builds.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<String> testDevices;

    private c(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        public a_2 b(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public c a() {
            return new c(testDevices);
        }
    }
}
