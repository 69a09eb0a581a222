/*
 * Stand-in for the ad SDK (smapps): it shows no ads. The menu implements this to hear from the
 * AdManager.
 */
package smapps;

public interface AdListener {
	void refresh();

	void showPendingScreen(int state);
}
