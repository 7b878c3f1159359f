// Stand-in for the ad-mediation SDK's ad configuration (an ad service, not served here).
package com.aube.commerce.config;

import android.content.Context;

public class AdConfigBean {
    private final Context context;
    private final String adUnitId;
    private final String position;

    public AdConfigBean(Context context, String adUnitId, String position) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.position = position;
    }

    public Context getContext() {
        return context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPosition() {
        return position;
    }
}
