// Stand-in for the GDT mediation adapter (not rebuilt): an SDK error wrapped for the mediation.
package gdt;

import com.qq.e.comm.util.AdError;

public class GdtAdError {
    public final AdError adError;

    public GdtAdError(AdError adError) {
        this.adError = adError;
    }

    public int getErrorCode() {
        return adError != null ? adError.getErrorCode() : -1;
    }

    public String getErrorMsg() {
        return adError != null ? adError.getErrorMsg() : null;
    }
}
