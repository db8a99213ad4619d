// Stand-in for the ad service's request: carries nothing, since the stand-in AdView loads no ad.
package com.google.ads;

public class AdRequest {
}
