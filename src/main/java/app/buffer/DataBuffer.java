/*
 * Collects written byte arrays in one backing array that grows on demand; every method holds the
 * object's lock, and toByteArray returns a copy of only the filled part.
 */
package app.buffer;

import java.util.Arrays;

/**
 * A growable byte buffer; the constructor gives its starting capacity.
 */
public class DataBuffer {
    private byte[] data;
    private int size;

    public DataBuffer(int capacity) {
        data = new byte[capacity];
    }

    public synchronized void write(byte[] bytes) {
        if (size + bytes.length > data.length) {
            // The array grows to at least double its length. With capacity 4, size 3 and a 10-byte
            // write, the new length is max(8, 13) = 13. A zero capacity grows straight to the
            // needed size.
            data = Arrays.copyOf(data, Math.max(data.length * 2, size + bytes.length));
        }
        System.arraycopy(bytes, 0, data, size, bytes.length);
        size += bytes.length;
    }

    public synchronized byte[] toByteArray() {
        return Arrays.copyOf(data, size);
    }

    public synchronized int size() {
        return size;
    }

    public synchronized int capacity() {
        return data.length;
    }
}
