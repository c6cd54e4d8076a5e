// Replacement for the wheel picker's InertiaTimerTask: one fling step per run
// (every 5 ms): the wheel moves velocity/100 px on its UI thread, the speed (capped at 2000 px/s)
// drops by 20 a step, and at 20 or less the fling stops and the wheel settles on an item.
package com.contrarywind.timer;

import com.contrarywind.view.WheelView;

public final class InertiaTimerTask implements Runnable {
    private final WheelView wheel;
    private float velocity;
    private boolean done;

    public InertiaTimerTask(WheelView wheel, float velocityY) {
        this.wheel = wheel;
        this.velocity = Math.max(-2000f, Math.min(velocityY, 2000f));
    }

    @Override
    public void run() {
        if (done || Math.abs(velocity) <= 20f) {
            // Cancelled again on later runs in case the future was not stored yet.
            wheel.cancelFuture();
            if (!done) {
                done = true;
                wheel.post(wheel::settle);
            }
            return;
        }
        // A downward fling (positive velocity) brings earlier items to the centre.
        float dy = -velocity / 100f;
        wheel.post(() -> wheel.moveBy(dy));
        velocity += velocity < 0 ? 20f : -20f;
    }
}
