// Stand-in for the GroMore mediation (not rebuilt): native video adapter; its tag names its log lines.
package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class GdtNativeVideoAdapter extends MediationBaseAdBridge {
    public String tag = "TMe";
}
