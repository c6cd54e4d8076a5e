// Stand-in for the ad SDK (not rebuilt): marker for the splash screen's listener (no abstract method).
package splash;

public interface SplashActionListener {
}
