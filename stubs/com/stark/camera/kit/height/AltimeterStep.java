// Stand-in for the camera kit's altimeter: the three sighting steps of a height measurement.
package com.stark.camera.kit.height;

public enum AltimeterStep {
    GROUND, BOTTOM, TOP
}
