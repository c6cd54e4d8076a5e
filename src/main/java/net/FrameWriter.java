package net;

import java.io.ByteArrayOutputStream;

/**
 * Writes HTTP/2 frames for one stream into a byte stream: a 9-byte header (24-bit length, type,
 * flags, 31-bit stream id), then the payload.
 */
public class FrameWriter {
    public static final int TYPE_RST_STREAM = 3;

    public final int streamId;
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public FrameWriter(int streamId) {
        this.streamId = streamId;
    }

    /**
     * RST_STREAM carrying the error code (5 = STREAM_CLOSED); extra bytes, if any, follow it.
     */
    public synchronized void reset(int errorCode, byte[] extra) {
        // The payload is 4 bytes of error code plus any extra bytes, e.g. 4 when there is no
        // extra.
        int length = 4 + (extra == null ? 0 : extra.length);
        out.write(length >>> 16 & 0xff);
        out.write(length >>> 8 & 0xff);
        out.write(length & 0xff);
        out.write(TYPE_RST_STREAM);
        out.write(0);
        // The top bit of the stream id is reserved and is always written as 0.
        writeInt(streamId & 0x7fffffff);
        // Stream 3, code 5 and no extra give 0,0,4, 3, 0, 0,0,0,3, 0,0,0,5.
        writeInt(errorCode);
        if (extra != null) {
            out.write(extra, 0, extra.length);
        }
    }

    /**
     * Big-endian, high byte first.
     */
    private void writeInt(int v) {
        out.write(v >>> 24 & 0xff);
        out.write(v >>> 16 & 0xff);
        out.write(v >>> 8 & 0xff);
        out.write(v & 0xff);
    }
}
