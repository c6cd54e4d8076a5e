// Stand-in for the GDT mediation adapter (not rebuilt): SDK init bridge holding the init config.
package gdtbridge;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class GdtInitBridge {
    public MediationInitConfig initConfig;
}
