/* Stand-in for the old AdMob SDK's AdRequest: the ad service is not rebuilt; it asks for nothing. */
package com.google.ads;

public class AdRequest {
}
