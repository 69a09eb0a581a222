/*
 * Stand-in for the ad SDK (smapps): it shows no ads. The race screen implements this to hear from
 * its AdView.
 */
package smapps;

public interface AdViewListener {
	void onEvent(int event);

	void repaintScreen();
}
