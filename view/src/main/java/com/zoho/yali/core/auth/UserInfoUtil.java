/*
 * Keeps one account ID per thread: each thread reads -1 until it calls setAccountID, and a value
 * set on one thread is never seen by another.
 */
package com.zoho.yali.core.auth;

public class UserInfoUtil {
    private static final ThreadLocal<Long> ACCOUNT_ID = ThreadLocal.withInitial(() -> -1L);

    public static long getAccountID() {
        return ACCOUNT_ID.get();
    }

    public static void setAccountID(long accountID) {
        ACCOUNT_ID.set(accountID);
    }
}
