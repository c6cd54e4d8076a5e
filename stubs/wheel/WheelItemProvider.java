// Stand-in for the wheel picker's item source role (renamed package): a marker, the items are
// read through AdEventDispatcher.getItemAt.
package wheel;

public interface WheelItemProvider {
}
