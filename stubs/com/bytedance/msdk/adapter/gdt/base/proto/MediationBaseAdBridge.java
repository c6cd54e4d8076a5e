// Stand-in for the GroMore mediation (not rebuilt): base of the adapters, with the bridge to the mediation ad.
package com.bytedance.msdk.adapter.gdt.base.proto;

import mediation.AdBridge;

public class MediationBaseAdBridge {
    public AdBridge mGMAd;

    // Sends a plain event (no payload) to mGMAd when it is set.
    protected void notifyEvent(int event) {
        if (mGMAd != null) {
            mGMAd.send(event, Void.class, 0, null);
        }
    }
}
