// Stand-in for the ad mediation SDK, not served by any registry: second name of the in-screen ad loader (ads.video.RewardedAd).
package banner

typealias BannerLoader = ads.video.RewardedAd
