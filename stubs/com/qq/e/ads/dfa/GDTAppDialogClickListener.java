// Stand-in for the Tencent GDT ad SDK (not rebuilt): button click of the download confirm dialog.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
