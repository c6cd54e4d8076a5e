package net;

import java.io.IOException;

public abstract class Http2Frames {
    /**
     * Returns the data length after padding: length 10, padded flag, padding 3 gives 10 - 1 - 3 =
     * 6.
     */
    public static int stripPadding(int i, int i2, int i3) throws IOException {
        // Flag 0x8 marks a padded frame; its pad-length byte is not payload
        if ((i2 & 8) != 0) {
            i--;
        }
        // Padding equal to the remaining length is allowed and leaves 0.
        if (i3 <= i) {
            return i - i3;
        }
        throw new IOException(com.bumptech.glide.request.target.a_2.e(i3, i, "PROTOCOL_ERROR padding ", " > remaining length "));
    }
}
