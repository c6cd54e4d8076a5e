// Stand-in for the GDT mediation adapter (not rebuilt): full-screen video bridge.
package gdtbridge;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class GdtFullVideoBridge extends MediationBaseAdBridge {
}
