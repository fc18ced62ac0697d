/*
 * Stand-in for the Kookong SDK's air-conditioner state constants.
 */
package com.hzy.tvmao.ir.ac;

public class ACStateV2 {

    /** Which up/down wind keys a code set has. */
    public static class UDWindDirectType {
        public static final int UDDIRECT_FULL = 0;
        public static final int UDDIRECT_ONLY_SWING = 1;
        public static final int UDDIRECT_ONLY_FIX = 2;
    }

    /** The up/down wind key pressed. */
    public static class UDWindDirectKey {
        public static final int UDDIRECT_KEY_SWING = 0;
        public static final int UDDIRECT_KEY_FIX = 1;
    }
}
