/*
 * Turns standard HTML ad JSON into a StandardAdResponse, reporting problems through
 * ErrorHandler.onError and returning null. parseAdResponse parses the raw response, picks the
 * section that matches the requested format and builds a banner from its first entry with
 * parseStandardBanner. If there is no such section and mediation is enabled, it hands the
 * "mediation" object to a MediationParser instead. The mraidScript field links the calls:
 * parseAdResponse stores the response's top-level script, and every later parseStandardBanner call
 * injects that script.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.MultiDispatcherHelpers;
import app.callbacks.MultiTypeHandler2Helpers;
import app.crashreport.ErrorHandler;
import app.ui2.AdError;
import app.ui2.AdResponse;
import app.ui2.AdSection;
import app.ui2.AdSettings;
import app.ui2.AdType;
import app.ui2.ErrorReport;
import app.ui2.HtmlBanner;
import app.ui2.PrefixLogger;
import app.ui2.StandardAdResponse;
import mediation.MediationSection;
import parsing.BannerParser;

public final class StandardAdBannerParser extends AdResponseParser implements MediationParser.AdParser {

	/**
	 * Written only by parseAdResponse. A missing "mraid.js" key gives an empty string from
	 * optString, which parseStandardBanner treats as no script.
	 */
	public String mraidScript;

	@Nullable
	@Override
	public final AdResponse parseBannerAd(JSONObject jsonObject, AdSection adSection, AdSettings intentBuilder, ErrorHandler context, Context context0) {
		// Оборачиваем баннер в структуру секции ответа; результат не используется
		try {
			JSONArray banners = new JSONArray();
			banners.put(jsonObject);

			JSONObject standardAd = new JSONObject();
			standardAd.put("banners", banners);

			JSONObject standard = new JSONObject();
			standard.put(intentBuilder.format, standardAd);
		} catch (Throwable e) {
			context.onError(AdError.JSON_ERROR);
			return null;
		}

		StandardAdResponse result = new StandardAdResponse();
		// The banner is parsed from the given object directly, using whatever script the last
		// parseAdResponse stored.
		HtmlBanner standardBanner = parseStandardBanner(jsonObject, adSection, intentBuilder, context, context0);
		if (standardBanner != null) {
			result.banner = standardBanner;
		} else {
			context.onError(AdError.INVALID_BANNER);
			return null;
		}
		return result;
	}

	@Nullable
	@Override
	public final AdResponse parseAdResponse(String adResponse, AdSection adSection, AdResponse previousResponseData,
		AdSettings intentBuilder, AdRequest.Callbacks callbacks, AdRequest bannerElements,
		ArrayList retryPixels, ErrorHandler context, Context context0
	) {
		// A null previous response is allowed; a different AdResponse subtype would fail this
		// cast.
		StandardAdResponse previousResult = (StandardAdResponse) previousResponseData;
		JSONObject jsonObject = parseJson(adResponse, callbacks, bannerElements, retryPixels, context, AdType.STANDARD);
		if (jsonObject == null) {
			context.onError(AdError.INVALID_RESPONSE);
			return null;
		}

		StandardAdResponse result;
		// Reusing the previous response lets this call add a banner, mediation data or a
		// hasAdditionalAds value to results already collected.
		if(previousResult == null)
		result = new StandardAdResponse();
		else
		result = previousResult;

		mraidScript = jsonObject.optString("mraid.js");

		JSONObject standardSection = null;
		// Example: format "standard" tries "standard", then "standard_320x50", then
		// "standard_728x90"; "standard_728x90" tries "standard" and then itself; any other format
		// is looked up only under its own key.
		switch(intentBuilder.format) {
			case ("standard_320x50"):
				standardSection = jsonObject.optJSONObject("standard");
				if (standardSection == null) {
					standardSection = jsonObject.optJSONObject("standard_320x50");
				}
				break;
			case ("standard_728x90"):
				standardSection = jsonObject.optJSONObject("standard");
				if (standardSection == null) {
					standardSection = jsonObject.optJSONObject("standard_728x90");
				}
				break;
			case ("standard"):
				standardSection = jsonObject.optJSONObject("standard");
				if (standardSection == null) {
					standardSection = jsonObject.optJSONObject("standard_320x50");
				}
				if (standardSection == null) {
					standardSection = jsonObject.optJSONObject("standard_728x90");
				}
				break;
			default:
				standardSection = jsonObject.optJSONObject(intentBuilder.format);
				break;
		}

		if (standardSection != null) {
			JSONArray bannersArray = standardSection.optJSONArray("banners");
			// A section with a missing or empty "banners" array is rejected without falling back
			// to mediation.
			if (bannersArray == null || bannersArray.length() <= 0) {
				context.onError(AdError.INVALID_BANNER);
				return null;
			}

			JSONObject settings = standardSection.optJSONObject("settings");
			if (settings != null) {
				// Passing the current value as the default keeps it when the settings object has
				// no such key.
				result.hasAdditionalAds = settings.optBoolean("hasAdditionalAds", result.hasAdditionalAds);
			}

			boolean foundPixels = false;
			if (bannersArray.length() > 0) {
				// Only the first banner is used; any further entries are ignored.
				JSONObject bannerJsonSection = bannersArray.optJSONObject(0);
				if (bannerJsonSection != null) {
					HtmlBanner standardBanner = parseStandardBanner(bannerJsonSection, adSection, intentBuilder, context, context0);
					if (standardBanner != null) {
						result.banner = standardBanner;
						foundPixels = true;
					}
				}
			}

			if (!foundPixels) {
				context.onError(AdError.INVALID_BANNER);
				return null;
			}
		} else if (intentBuilder.mediationEnabled) {
			JSONObject mediationSection = jsonObject.optJSONObject("mediation");
			if (mediationSection != null) {
				MediationParser tryInstandardBannersParser = new MediationParser(this, adSection, intentBuilder, context0);
				MediationSection mediationBannerAd = tryInstandardBannersParser.parse(mediationSection, context);
				if (mediationBannerAd != null) {
					result.mediation = mediationBannerAd;
				} else {
					context.onError(AdError.NO_SECTION);
					result = null;
				}
			} else {
				context.onError(AdError.NO_SECTION);
				result = null;
			}
		} else {
			context.onError(AdError.NO_SECTION);
			result = null;
		}
		return result;
	}

	@Nullable
	public final HtmlBanner parseStandardBanner(JSONObject jsonObject, AdSection adSection, AdSettings intentBuilder, ErrorHandler context, Context context0) {

		BannerParser tryInswitchZONEParser = new BannerParser(adSection, intentBuilder, context0);
		HtmlBanner standardBanner = new HtmlBanner();
		// Default timeout that stays in place unless the JSON gives a valid one.
		standardBanner.timeout = 60;

		String mraidScript = this.mraidScript;
		tryInswitchZONEParser.parse(jsonObject, standardBanner);
		boolean logErrors = standardBanner.logErrors;

		// The type comes from BannerParser, so it is checked only after the common fields are
		// filled.
		if (!"html".equals(standardBanner.type)) {
			MultiDispatcherHelpers.logBuilder(new StringBuilder("StandardAdBannerParser: Standard banner with unsupported type "), standardBanner.type, null);
			return null;
		}

		if (jsonObject.has("timeout")) {
			int timeout = jsonObject.optInt("timeout");
			// Example: a timeout of 3 keeps the default 60 and, if the banner asks for error
			// logging, sends a report; a timeout of 5 is accepted.
			if (timeout >= 5) {
				standardBanner.timeout = timeout;
			} else {
				String message = MultiTypeHandler2Helpers.appendInt(timeout, "Wrong banner timeout: ");
				String bannerId = standardBanner.id;
				if (logErrors) {
					String url = adSection.url;
					ErrorReport report = ErrorReport.create("Required field");
					report.message = message;
					report.slotId = intentBuilder.slotId;
					report.bannerId = bannerId;
					// The report falls back to the section's default URL when it has no URL of its
					// own.
					report.url = url == null ? adSection.defaultUrl : url;
					report.send(context0);
				}
			}
		}

		String htmlTag = BannerParser.getSource(jsonObject, context, PrefixLogger.EMPTY);

		// A banner without HTML source is unusable, so it fails with NO_SOURCE whatever type it
		// has.
		if (TextUtils.isEmpty(htmlTag)) {
			context.onError(AdError.NO_SOURCE);
			String bannerId = standardBanner.id;
			if (logErrors) {
				String url = adSection.url;
				ErrorReport report = ErrorReport.create("Required field");
				report.message = "Banner has no source field";
				report.slotId = intentBuilder.slotId;
				report.bannerId = bannerId;
				report.url = url == null ? adSection.defaultUrl : url;
				report.send(context0);
			}
			return null;
		}

		if (!TextUtils.isEmpty(mraidScript)) {
			standardBanner.mraidJs = mraidScript;
			// If insertion returns null, the original HTML is kept and the type stays "html",
			// though mraidJs is still set.
			String mraidTag = BannerParser.insertMraid(mraidScript, htmlTag);

			if (mraidTag != null) {
				htmlTag = mraidTag;
				standardBanner.source = htmlTag;
				standardBanner.type = "mraid";
			}
		}

		// This assignment replaces the source set above, adding HtmlUtils processing only when the
		// banner has HTML options.
		standardBanner.source = standardBanner.htmlOptions != null ? HtmlUtils.process(htmlTag) : htmlTag;
		return standardBanner;

	}
}
