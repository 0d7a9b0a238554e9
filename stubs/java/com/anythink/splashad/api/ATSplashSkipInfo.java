// Stand-in for the ad SDK's ATSplashSkipInfo for this project: not the real SDK; a plain, empty object.
package com.anythink.splashad.api;

public class ATSplashSkipInfo {
}
