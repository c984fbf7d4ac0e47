/*
 * Turns a JSON array of prefixed ad unit strings into AdAdapter entries appended to a caller-owned
 * list. An entry is added only when its prefix is recognised and the id left after the prefix is
 * non-empty. applyOrder only forwards to addAdsFromJson. Each entry is tested against six prefixes
 * in turn. The matched prefix picks the format constant, and the stripped id builds the
 * AdRequestParams. For the three native formats, a non-null AdConfig also adds request extras.
 */
package ads.parser

import V8.AdAdapter
import adconfig.AdConfig
import T2.AdRequestParams
import android.os.Bundle
import android.text.TextUtils
import app.util.StringUtil
import org.json.JSONArray
import org.json.JSONException

/**
 * Parses JSON ad unit strings (each entry prefixed with a format token such as
 * "vk-n-12345") into [AdAdapter] instances by format, with optional [AdConfig] overrides
 * applied to native ad request extras.
 */
internal object AdUnitParser {

  /**
   * None of the six prefixes is a prefix of another, so "vk-nbn-7" reaches only the NBN branch and
   * the order of the checks does not change which branch matches.
   */
  private const val PREFIX_NATIVE = "vk-n-"
  private const val PREFIX_NATIVE_BANNER = "vk-nb-"
  private const val PREFIX_NATIVE_BANNER_NBN = "vk-nbn-"
  private const val PREFIX_BANNER = "vk-b-"
  private const val PREFIX_INTERSTITIAL = "vk-i-"
  private const val PREFIX_VIDEO = "vk-v-"

  @JvmStatic
  fun applyOrder(tryAdUnit: ArrayList<AdAdapter>, adUnitJson: String, adConfig: AdConfig?) =
    addAdsFromJson(tryAdUnit, adUnitJson, adConfig)

  /**
   * Appends to tryAdUnit in array order and never clears it, so entries already in the list stay
   * ahead of the new ones.
   */
  @JvmStatic
  fun addAdsFromJson(tryAdUnit: ArrayList<AdAdapter>, adUnitJson: String, adConfig: AdConfig?) {
    try {
      // Malformed JSON throws here before anything is added, leaving tryAdUnit unchanged.
      val jsonArray = JSONArray(adUnitJson)
      for (i in 0 until jsonArray.length()) {
        val adUnit = jsonArray.getString(i)
        if (StringUtil.startsWith(adUnit, PREFIX_NATIVE)) {
          val adUnitId = StringUtil.replacePrefix(adUnit, PREFIX_NATIVE, "")
          // When the id left after replacePrefix is empty, the entry is skipped without error.
          if (!TextUtils.isEmpty(adUnitId)) {
            val adRequestParams = AdRequestParams(adUnitId)
            if (adConfig != null) {
              // layout_id is written only for a non-zero layoutId; a zero leaves the key unset.
              adConfig.layoutId.takeIf { it != 0 }?.let {
                adRequestParams.extras.putInt("layout_id", it)
              }
              // With a config present these two values are always set; without one no extras are
              // added at all.
              adRequestParams.extras.putInt("ad_choices_position", 0)
              adRequestParams.extras.putBoolean("ban_video", false)
            }
            // The full entry, prefix included, is kept alongside the params built from the
            // stripped id.
            tryAdUnit.add(AdAdapter(InterstitialIds.NATIVE, adUnit, adRequestParams))
          }
        } else if (StringUtil.startsWith(adUnit, PREFIX_NATIVE_BANNER)) {
          // Both native banner branches match the native one except that ban_video is not set.
          val adUnitId = StringUtil.replacePrefix(adUnit, PREFIX_NATIVE_BANNER, "")
          if (!TextUtils.isEmpty(adUnitId)) {
            val adRequestParams = AdRequestParams(adUnitId)
            if (adConfig != null) {
              adConfig.layoutId.takeIf { it != 0 }?.let {
                adRequestParams.extras.putInt("layout_id", it)
              }
              adRequestParams.extras.putInt("ad_choices_position", 0)
            }
            tryAdUnit.add(AdAdapter(InterstitialIds.NATIVE_BANNER, adUnit, adRequestParams))
          }
        } else if (StringUtil.startsWith(adUnit, PREFIX_NATIVE_BANNER_NBN)) {
          val adUnitId = StringUtil.replacePrefix(adUnit, PREFIX_NATIVE_BANNER_NBN, "")
          if (!TextUtils.isEmpty(adUnitId)) {
            val adRequestParams = AdRequestParams(adUnitId)
            if (adConfig != null) {
              adConfig.layoutId.takeIf { it != 0 }?.let {
                adRequestParams.extras.putInt("layout_id", it)
              }
              adRequestParams.extras.putInt("ad_choices_position", 0)
            }
            tryAdUnit.add(AdAdapter(InterstitialIds.NATIVE_BANNER_NBN, adUnit, adRequestParams))
          }
        } else if (StringUtil.startsWith(adUnit, PREFIX_BANNER)) {
          // Banner, interstitial and video entries get bare params; adConfig is ignored for them.
          val adUnitId = StringUtil.replacePrefix(adUnit, PREFIX_BANNER, "")
          if (!TextUtils.isEmpty(adUnitId)) {
            val adRequestParams = AdRequestParams(adUnitId)
            tryAdUnit.add(AdAdapter(InterstitialIds.BANNER, adUnit, adRequestParams))
          }
        } else if (StringUtil.startsWith(adUnit, PREFIX_INTERSTITIAL)) {
          val adUnitId = StringUtil.replacePrefix(adUnit, PREFIX_INTERSTITIAL, "")
          if (!TextUtils.isEmpty(adUnitId)) {
            val adRequestParams = AdRequestParams(adUnitId)
            tryAdUnit.add(AdAdapter(InterstitialIds.INTERSTITIAL, adUnit, adRequestParams))
          }
        } else if (StringUtil.startsWith(adUnit, PREFIX_VIDEO)) {
          val adUnitId = StringUtil.replacePrefix(adUnit, PREFIX_VIDEO, "")
          if (!TextUtils.isEmpty(adUnitId)) {
            val adRequestParams = AdRequestParams(adUnitId)
            tryAdUnit.add(AdAdapter(InterstitialIds.VIDEO, adUnit, adRequestParams))
          }
        }
      }
    } catch (e: JSONException) {
      // Only JSON errors are caught; they are printed and the method returns normally.
      e.printStackTrace()
    }
  }
}
