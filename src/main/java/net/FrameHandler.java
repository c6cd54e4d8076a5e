package net;

/**
 * Handles one received HTTP/2 frame by writing its answer through the frame writer.
 */
public abstract class FrameHandler {
    /**
     * Writes the answer into the given writer, whose out collects the bytes.
     */
    public abstract void handle(FrameWriter frameWriter);
}
