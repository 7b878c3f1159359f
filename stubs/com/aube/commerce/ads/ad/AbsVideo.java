// Stand-in for the ad-mediation SDK's video ad base (an ad service, not served here).
package com.aube.commerce.ads.ad;

import com.aube.commerce.base.AbstractAd;
import com.aube.commerce.config.AdConfigBean;

public abstract class AbsVideo extends AbstractAd {
    public AbsVideo(AdConfigBean configBean) {
        super(configBean);
    }

    public abstract void show();

    public abstract Object getRewardedAd();
}
