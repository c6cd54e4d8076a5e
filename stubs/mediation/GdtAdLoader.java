// Stand-in for the GroMore mediation (not rebuilt): the loader an adapter reports its load result to.
package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class GdtAdLoader {
    public Impl loaderImpl = new Impl();

    // Bidding mode and the reported outcome (a test sets the mode and reads the outcome).
    public static class Impl {
        public boolean clientBidding;
        public boolean multiBidding;
        public MediationBaseAdBridge loadedAd;
        public AdBridge loadedBridge;
        public int failCode;
        public String failMsg;

        public boolean isClientBidding() {
            return clientBidding;
        }

        public boolean isMultiBidding() {
            return multiBidding;
        }

        public void notifyAdSuccess(MediationBaseAdBridge ad, AdBridge gmAd) {
            loadedAd = ad;
            loadedBridge = gmAd;
        }

        public void notifyAdFailed(int code, String msg) {
            failCode = code;
            failMsg = msg;
        }
    }
}
