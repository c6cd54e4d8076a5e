// Stand-in for the camera kit's progress bar listener (renamed package).
package widget;

public interface OnProgressChangedListener {
    void onExposureChanged(ProgressBarView view, float progress, boolean fromUser);
}
