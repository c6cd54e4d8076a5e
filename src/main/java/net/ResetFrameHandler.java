/*
 * Handles a frame by calling reset(5, null) on the given FrameWriter.
 */
package net;

public final class ResetFrameHandler extends FrameHandler {
    @Override
    public final void handle(FrameWriter frameWriter) {
        frameWriter.reset(5, null);
    }
}
