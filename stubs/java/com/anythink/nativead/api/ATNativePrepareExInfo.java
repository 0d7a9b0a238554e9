// Stand-in for the ad SDK's ATNativePrepareExInfo for this project: not the real SDK; a plain, empty object.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
