// Stand-in for the gdt ad SDK, which no registry serves: only what app.ad.GDTAd calls.
package com.qq.e.comm.util;

public class AdError {
    /** What the loads answer when their pos id is missing. */
    public static final int NO_POS_ID = 4001;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static boolean isMissing(String posId) {
        return posId == null || posId.isEmpty();
    }

    public static AdError noPosId() {
        return new AdError(NO_POS_ID, "no pos id");
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
