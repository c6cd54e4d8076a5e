// Stand-in for the Tencent GDT ad SDK (not rebuilt): reward callback.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
