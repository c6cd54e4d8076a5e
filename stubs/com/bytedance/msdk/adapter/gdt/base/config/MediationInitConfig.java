// Stand-in for the GroMore mediation (not rebuilt): init config holding the init callback bridge.
package com.bytedance.msdk.adapter.gdt.base.config;

import mediation.AdBridge;

public class MediationInitConfig {
    public AdBridge initCallback;
}
