// Stand-in for the ad SDK's ATSplashAdExtraInfo for this project: not the real SDK; a plain, empty object.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
