/*
 * Holds the key under which real-name check results are reported.
 */
package com.lenovo.pay.stat;

public final class StatKeys {
    public static final String REAL_AUTH = "real_auth";
}
