// Stand-in for the ad SDK's ATAdInfo for this project: not the real SDK; a plain, empty info object.
package com.anythink.core.api;

public class ATAdInfo {
    @Override
    public String toString() {
        return "ATAdInfo{stand-in}";
    }
}
