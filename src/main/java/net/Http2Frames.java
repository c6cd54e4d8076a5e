package net;

import java.io.IOException;

public abstract class Http2Frames {
    /**
     * Returns the data length after padding: length 10, padded flag, padding 3 gives 10 - 1 - 3 =
     * 6.
     */
    public static int stripPadding(int length, int flags, int padding) throws IOException {
        // Flag 0x8 marks a padded frame; its pad-length byte is not payload
        if ((flags & 8) != 0) {
            length--;
        }
        // Padding equal to the remaining length is allowed and leaves 0.
        if (padding <= length) {
            return length - padding;
        }
        throw new IOException("PROTOCOL_ERROR padding " + padding + " > remaining length " + length);
    }
}
