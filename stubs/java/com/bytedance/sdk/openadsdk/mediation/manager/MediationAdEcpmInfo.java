// Stand-in for the ByteDance ad SDK: the slot id and eCPM of the shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {

    private final String mSlotId;
    private final String mEcpm;

    public MediationAdEcpmInfo(String slotId, String ecpm) {
        mSlotId = slotId;
        mEcpm = ecpm;
    }

    public String getSlotId() {
        return mSlotId;
    }

    public String getEcpm() {
        return mEcpm;
    }
}
