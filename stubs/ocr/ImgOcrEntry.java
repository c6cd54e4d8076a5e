// Replacement for the maker's OCR kit entry (not served): the API its screens share.
package ocr;

import com.stark.imgocr.api.ImgOcrApi;

public final class ImgOcrEntry {
    public static ImgOcrApi api;

    private ImgOcrEntry() {
    }
}
