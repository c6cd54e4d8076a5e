// Stand-in for the GDT mediation adapter (not rebuilt): a reward/full-screen video ad.
package gdt;

import mediation.AdBridge;

public class VideoBase {
    public AdBridge eventBridge;
}
