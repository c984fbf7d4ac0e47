// Stand-in for the ad mediation SDK, not served by any registry: the name the SDK's list builders use for the native ad settings.
package ads.config

typealias SizeConfig = adconfig.AdConfig
