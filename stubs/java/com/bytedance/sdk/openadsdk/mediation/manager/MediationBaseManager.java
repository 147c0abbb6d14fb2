// Stand-in for the ByteDance ad SDK: an ad's mediation manager (shown eCPM, destroy).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {

    private final MediationAdEcpmInfo mShowEcpm;

    public MediationBaseManager(MediationAdEcpmInfo showEcpm) {
        mShowEcpm = showEcpm;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return mShowEcpm;
    }

    public void destroy() {
    }
}
