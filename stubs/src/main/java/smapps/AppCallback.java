/*
 * Stand-in for the ad SDK (smapps): it shows no ads. The MIDlet implements this to be called back
 * when the SDK has finished its opening or closing ad.
 */
package smapps;

public interface AppCallback {
	void startMainApp();

	void ExisMainApp();
}
