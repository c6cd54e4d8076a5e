// Stand-in for the camera kit's altimeter: told when the measurement moves to another step.
package com.stark.camera.kit.height;

public interface AltimeterStepListener {
    void onStepChanged(AltimeterStep step);
}
