// Stand-in for the Tencent GDT ad SDK (not rebuilt): the view of a native express ad (type only here).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
