// Replacement for the maker's OCR kit configuration (not served).
package config;

public class ApiConfig {
    public final int value;

    public ApiConfig(int value) {
        this.value = value;
    }
}
