// Stand-in for the ad mediation SDK, not served by any registry: second name of the list of ad units to try (ads.request.AdCollection).
package adrequest

typealias AdRequestList = ads.request.AdCollection
