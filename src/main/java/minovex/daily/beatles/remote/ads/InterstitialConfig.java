/*
 * Two string arrays with the same entries in the same order, naming the interstitial ad types and
 * the keys used for them.
 */
package minovex.daily.beatles.remote.ads;

public interface InterstitialConfig {
    String[] interstitialTypes = new String[]{"random_interstitial", "splash_interstitial"};
    String[] interstitialKeys = new String[]{"random_interstitial", "splash_interstitial"};
}
