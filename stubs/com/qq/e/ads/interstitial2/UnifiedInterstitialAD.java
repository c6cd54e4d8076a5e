// Stand-in for the Tencent GDT ad SDK (not rebuilt): an interstitial ad (type only here).
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
