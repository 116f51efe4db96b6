package com.lannoro.vis.common;

/** Reports each phone that answered the head unit's probe on port 20181 (ScanLannoroTask). */
public interface IScanCallback {
    void FoundOneEagvis(String ip, String name);
}
