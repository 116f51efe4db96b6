/*
 * Splits Alipay's result string into its three fields. Each field starts as "", so a missing field
 * or a null string reads as "".
 */
package com.lannoro.common.thirdparth.alipay;

/** Alipay's result string "resultStatus={..};memo={..};result={..}" split into its parts. */
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(String raw) {
        if (raw == null) return;
        // Parts without "=" are skipped; only the first "=" in a part splits the key from its
        // value.
        for (String part : raw.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            // Removes one pair of surrounding braces, so "resultStatus={9000}" gives "9000".
            if (value.startsWith("{") && value.endsWith("}")) value = value.substring(1, value.length() - 1);
            if (key.equals("resultStatus")) resultStatus = value;
            else if (key.equals("result")) result = value;
            else if (key.equals("memo")) memo = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
