// Stand-in for the OCR kit's take-picture callback (renamed package): holds the capture screen.
package ocr;

public class TakePicCallback {
    public final Object host;

    public TakePicCallback(Object host) {
        this.host = host;
    }
}
