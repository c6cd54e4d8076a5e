// Stand-in for the GDT mediation adapter (not rebuilt): native ad loader.
package gdt;

import mediation.AdBridge;

public class GdtNativeLoader {
    public AdBridge loadBridge;
}
