package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask, a billing service that can't be had here: it always answers
 * unpaid, with resultStatus "6001" (the user cancelled), which the app reports as not paid.
 *
 * Test-only hook: the private static field resultStatusForTests is null in the app, which never
 * touches it. Only test code may set it, by reflection, e.g. to "9000" to answer paid; nothing in
 * src/main or stubs/ sets it.
 */
public class PayTask {
    private static final String RESULT_CANCELLED = "6001";

    private static volatile String resultStatusForTests;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatusForTests != null ? resultStatusForTests : RESULT_CANCELLED;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", RESULT_CANCELLED.equals(status) ? "payment cancelled: no Alipay here" : "");
        return result;
    }
}
