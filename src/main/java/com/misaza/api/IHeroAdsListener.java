package com.misaza.api;

/**
 * What became of an ad that HeroAdsApi.showAD asked for.
 */
public interface IHeroAdsListener {
    /**
     * @param state 0 when the ad was shown or completed, 1 when it was skipped or failed
     */
    void onAdsCurrentState(int state);
}
