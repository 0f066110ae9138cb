// Stand-in for the Google Mobile Ads SDK (not served here): the reward a player earns.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
