// Stand-in for the ad-mediation SDK's constants (an ad service, not served here).
package com.aube.commerce;

public class AdConstant {
    public static final long TWEENTY_FOUR_H = 24 * 60 * 60 * 1000L;
}
