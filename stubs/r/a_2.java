// Obfuscated name of the wheel picker's WheelView.DividerType (library not served).
package r;

public enum a_2 {
    FILL, WRAP
}
