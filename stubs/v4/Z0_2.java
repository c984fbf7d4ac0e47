// Stand-in for the Google Mobile Ads SDK (not served by any registry), called by the debug ad screen to open the ad inspector: the inspector-closed listener handed to the service.
package v4;

public class Z0_2 {
}
