// Stand-in for the Tencent GDT ad SDK (not rebuilt): one loaded native ad (type only here).
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
}
