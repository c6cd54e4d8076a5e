/*
 * Exposes one shared DataBuffer, created once when the interface is initialized.
 */
package app.constants;

import app.buffer.DataBuffer;

public interface AppConstants {
    DataBuffer defaultBuffer = new DataBuffer(12);
}
