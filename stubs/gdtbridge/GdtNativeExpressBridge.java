// Stand-in for the GDT mediation adapter (not rebuilt): native express bridge.
package gdtbridge;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class GdtNativeExpressBridge extends MediationBaseAdBridge {
}
