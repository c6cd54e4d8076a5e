// Replacement for the maker's OCR kit (not served): text recognition hands on to Debian's
// tesseract (packages tesseract-ocr, tesseract-ocr-eng).
package com.stark.imgocr.api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import config.ApiConfig;

public class ImgOcrApi {
    public final ApiConfig config;
    public String command = "tesseract";
    public String language = "eng";

    public ImgOcrApi(ApiConfig config) {
        this.config = config;
    }

    /** Runs tesseract on an image file and returns its trimmed text; IOException with a message on failure. */
    public String recognize(File image) throws IOException {
        if (!image.isFile() || !image.canRead()) {
            throw new IOException("cannot read the picture");
        }
        Process p;
        try {
            p = new ProcessBuilder(command, image.getAbsolutePath(), "stdout", "-l", language).start();
        } catch (IOException e) {
            throw new IOException("text recognition is not available (" + command + " not found)", e);
        }
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        Thread errReader = new Thread(() -> copy(p.getErrorStream(), err));
        errReader.start();
        try {
            String text;
            try (InputStream out = p.getInputStream()) {
                text = new String(out.readAllBytes(), StandardCharsets.UTF_8);
            }
            int rc = p.waitFor();
            errReader.join();
            if (rc != 0) {
                String[] lines = err.toString(StandardCharsets.UTF_8).trim().split("\n");
                throw new IOException("text recognition failed (exit " + rc + "): " + lines[lines.length - 1].trim());
            }
            return text.trim();
        } catch (InterruptedException e) {
            p.destroy();
            Thread.currentThread().interrupt();
            throw new IOException("text recognition interrupted", e);
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream to) {
        try (InputStream s = in) {
            s.transferTo(to);
        } catch (IOException ignored) {
            // the exit code reports the failure
        }
    }
}
