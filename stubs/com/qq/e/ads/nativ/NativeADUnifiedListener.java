// Stand-in for the Tencent GDT ad SDK (not rebuilt): load result of native unified ads.
package com.qq.e.ads.nativ;

import java.util.List;
import com.qq.e.comm.util.AdError;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);
    void onNoAD(AdError error);
}
