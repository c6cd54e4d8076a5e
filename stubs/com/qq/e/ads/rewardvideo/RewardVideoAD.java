// Stand-in for the Tencent GDT ad SDK (not rebuilt): a reward video ad (type only here).
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
}
