/*
 * Implements many single-method callback interfaces in one class, using the `kind` chosen at
 * construction to pick a branch in `apply`, `fromBundle` and `invoke`; the other interface methods
 * ignore it. `apply` turns a timed entry into a time or a crash report into UTF-8 JSON bytes.
 * `read` parses one JSON object into a `BinaryImage`. `fromBundle` rebuilds a `VideoColorInfo`,
 * `DrmConfiguration` or `ThumbsRating` from a `Bundle`. Static helpers join strings, fill maps and
 * lists, and log error messages.
 */
package app.callbacks;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import androidx.fragment.app.Fragment;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import media.analytics.AnalyticsListener;
import app.session.IapManager;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import collect.RegularImmutableList;
import collect.RegularImmutableMap;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import Aa.CrashReporter;
import events.EventChannel;
import events.EventDispatcher;
import extractor.ExtensionLoader;
import extractor.ExtractorSource;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.MySyncWorker;
import id3.FramePredicate;
import model.ButtonItem;
import loading.LoadData;
import loading.LoadEvent;
import logging.DebugLogger;
import mapping.Mapper;
import media.Bundleable;
import media.MediaItem;
import media.RatingBase;
import media.ThumbsRating;
import media.VideoColorInfo;
import parser.ListenerList;
import parser.MediaExtractor;
import kotlin.reflect.KProperty;
import reportjson.ReportJson;
import reports.BinaryImage;
import reports.CrashReport;
import app.release.Releasable;
import sending.ReportSender;
import sync.SyncBridge;
import text.Strings;
import timeline.TimedEntry;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

/**
 * The `kind` values the code checks are 3 in `apply`, 7 and 8 in `fromBundle`, and 13 to 16 in
 * `invoke`; any other value takes the default branch of each switch.
 */
public final class CompositeAdapter implements Mapper, SyncBridge.Handler, ReportJson.ObjectReader, Releasable,
        FramePredicate, Bundleable.Creator, ExtensionLoader.ConstructorSupplier, ExtractorSource,
        EventChannel.Consumer, ComponentFactory, ListenerList.Entry.Event {

    /**
     * Stores `value` under `key` and returns the separate `result` argument unchanged, so a caller
     * can insert and yield a value in one expression; for example, `putAndReturn(4, map, 1, 9)`
     * leaves `map` holding 1=4 and returns 9.
     */
    public static Integer putAndReturn(int value, HashMap hashMap, Integer key, int result) {
        hashMap.put(key, value);
        return result;
    }

    /**
     * The fragment is appended through its `toString`.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Appends at most the last five characters of `text` and returns the builder's whole content,
     * including anything already in it; "abcdefg" appends "cdefg", "abc" appends "abc", and null
     * or empty appends nothing.
     */
    public static String appendTrailingSuffix(String text, StringBuilder sb) {
        String substring = "";
        if (!TextUtils.isEmpty(text)) {
            if (text.length() >= 5) {
                substring = text.substring(text.length() - 5);
            } else {
                substring = text;
            }
        }
        sb.append(substring);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder buildLongString(String prefix, String suffix, long number) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static void addEntry(int a, int b, int c, ArrayList target) {
        target.add(new ButtonItem(a, b, c));
    }

    /**
     * Puts two entries into the same map; if `firstKey` equals `secondKey`, `secondValue`
     * overwrites `value`.
     */
    public static void putPair(int value, HashMap hashMap, String firstKey, int secondValue, String secondKey) {
        hashMap.put(firstKey, value);
        hashMap.put(secondKey, secondValue);
    }

    /**
     * Appends whatever `IapManager.decodeString` returns for `prefix` and `key`, then `suffix`.
     */
    public static void appendLocalized(String prefix, String key, String suffix, StringBuilder sb) {
        sb.append(IapManager.decodeString(prefix, key));
        sb.append(suffix);
    }

    /**
     * A null message is appended as the text "null"; the log line is the builder's full content,
     * not only the message.
     */
    public static void logError(Throwable error, StringBuilder sb, String tag) {
        sb.append(error.getMessage());
        DebugLogger.log(tag, sb.toString());
    }

    public final int kind;

    public CompositeAdapter(int i) {
        this.kind = i;
    }

    /**
     * Each event constructor stores none of its arguments and only fixes `kind`: float gives 13,
     * int gives 14, `LoadData` gives 15, no extra argument gives 16, and `LoadEvent` plus
     * `LoadData` gives 17.
     */
    public CompositeAdapter(AnalyticsListener.EventTime eventTime, float f) {
        this(13);
    }

    public CompositeAdapter(AnalyticsListener.EventTime eventTime, int i) {
        this(14);
    }

    public CompositeAdapter(AnalyticsListener.EventTime eventTime, LoadData loadData) {
        this(15);
    }

    public CompositeAdapter(AnalyticsListener.EventTime eventTime, LoadEvent loadEvent, LoadData loadData) {
        this(17);
    }

    public CompositeAdapter(AnalyticsListener.EventTime eventTime) {
        this(16);
    }

    @Override // ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Looks the extractor class up by name at run time, which throws `ClassNotFoundException`
        // when it is absent; `asSubclass` throws `ClassCastException` if it does not extend
        // `MediaExtractor`, and the public no-argument constructor is returned.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor(new Class[0]);
    }

    /**
     * The argument must be an `EventDispatcher.Event`; anything else throws `ClassCastException`.
     */
    @Override
    public void accept(Object obj) {
        ((EventDispatcher.Event) obj).dispatch();
    }

    @Override // Mapper
    public Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                long j = ((TimedEntry) obj).timeUs;
                // The sentinel `Long.MIN_VALUE + 1` is mapped to 0, and every other time passes
                // through unchanged.
                return j == -9223372036854775807L ? 0L : j;
            default:
                CrashReport report = (CrashReport) obj;
                // `getClass()` here serves only to throw `NullPointerException` if `TRANSFORM` is
                // null, before any encoding happens.
                ReportSender.TRANSFORM.getClass();
                return ReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override // Releasable
    public void release() {
    }

    @Override // ReportJson.ObjectReader
    public Object read(JsonReader jsonReader) throws IOException {
        // Keys may come in any order, and unknown keys are skipped with `skipValue` so the reader
        // stays aligned for `endObject`.
        jsonReader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    break;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // Flag 2 is `Base64.NO_WRAP`; the decoded bytes are kept as text rather than
                    // parsed into a UUID.
                    byte[] decodedUuid = Base64.decode(jsonReader.nextString(), 2);
                    uuid = new String(decodedUuid, CrashReport.UTF_8);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Builds a space-separated list of absent required fields, while `uuid` stays optional;
        // with only `name` present, the message becomes "Missing required properties: baseAddress
        // size".
        String missing;
        if (baseAddress == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if (size == null) {
            missing = missing.concat(" size");
        }
        if (name == null) {
            missing = Strings.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // `uuid` may be null here if the key was not in the object.
        return new BinaryImage(name, uuid, baseAddress, size);
    }

    @Override // ComponentFactory
    public Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.d(container);
    }

    @Override // FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2) || i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
    }

    @Override // Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 7 rebuilds `VideoColorInfo`, kind 8 rebuilds a DRM configuration, and any other
        // kind rebuilds a thumbs rating.
        switch (this.kind) {
            case 7: {
                Object defaultInfo = VideoColorInfo.DEFAULT;
                // Absent integer keys default to -1, and an absent HDR info key yields a null
                // array.
                int colorSpace = bundle.getInt(VideoColorInfo.FIELD_COLOR_SPACE, -1);
                int colorRange = bundle.getInt(VideoColorInfo.FIELD_COLOR_RANGE, -1);
                int colorTransfer = bundle.getInt(VideoColorInfo.FIELD_COLOR_TRANSFER, -1);
                byte[] hdrStaticInfo = bundle.getByteArray(VideoColorInfo.FIELD_HDR_STATIC_INFO);
                int lumaBitdepth = bundle.getInt(VideoColorInfo.FIELD_LUMA_BITDEPTH, -1);
                int chromaBitdepth = bundle.getInt(VideoColorInfo.FIELD_CHROMA_BITDEPTH, -1);
                return new VideoColorInfo(colorSpace, colorRange, colorTransfer, lumaBitdepth, chromaBitdepth, hdrStaticInfo);
            }
            case 8: {
                String scheme = bundle.getString(MediaItem.DrmConfiguration.FIELD_SCHEME);
                // Throws `NullPointerException` when the scheme key is missing; `UUID.fromString`
                // then throws `IllegalArgumentException` for a malformed value.
                scheme.getClass();
                UUID uuid = UUID.fromString(scheme);
                Uri licenseUri = (Uri) bundle.getParcelable(MediaItem.DrmConfiguration.FIELD_LICENSE_URI);
                BaseBundle emptyBundle = Bundle.EMPTY;
                BaseBundle headersBundle = bundle.getBundle(MediaItem.DrmConfiguration.FIELD_LICENSE_REQUEST_HEADERS);
                // A missing headers bundle is replaced by `Bundle.EMPTY`, so the identity check
                // below selects the empty map.
                if (headersBundle == null) {
                    headersBundle = emptyBundle;
                }
                ImmutableMap headers;
                if (headersBundle == emptyBundle) {
                    headers = RegularImmutableMap.EMPTY;
                } else {
                    HashMap map = new HashMap<>();
                    if (headersBundle != emptyBundle) {
                        for (String key : headersBundle.keySet()) {
                            String value = headersBundle.getString(key);
                            // Only string values are kept; keys whose value is null or not a
                            // string are dropped.
                            if (value != null) {
                                map.put(key, value);
                            }
                        }
                    }
                    headers = ImmutableMap.copyOf(map);
                }
                boolean multiSession = bundle.getBoolean(MediaItem.DrmConfiguration.FIELD_MULTI_SESSION, false);
                boolean playClearContentWithoutKey = bundle.getBoolean(MediaItem.DrmConfiguration.FIELD_PLAY_CLEAR_CONTENT_WITHOUT_KEY, false);
                boolean forceDefaultLicenseUri = bundle.getBoolean(MediaItem.DrmConfiguration.FIELD_FORCE_DEFAULT_LICENSE_URI, false);
                ArrayList list = new ArrayList<>();
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(MediaItem.DrmConfiguration.FIELD_FORCED_SESSION_TRACK_TYPES);
                // A missing track-type list becomes an empty list.
                ImmutableList trackTypes = ImmutableList.copyOf(integerArrayList != null ? integerArrayList : list);
                byte[] keySetId = bundle.getByteArray(MediaItem.DrmConfiguration.FIELD_KEY_SET_ID);
                MediaItem.DrmConfiguration.Builder builder = new MediaItem.DrmConfiguration.Builder();
                builder.scheme = uuid;
                // The builder's collections start empty, and the copies assigned a few steps later
                // replace them.
                builder.licenseRequestHeaders = RegularImmutableMap.EMPTY;
                builder.forcedSessionTrackTypes = RegularImmutableList.EMPTY;
                builder.licenseUri = licenseUri;
                builder.licenseRequestHeaders = ImmutableMap.copyOf(headers);
                builder.multiSession = multiSession;
                builder.forceDefaultLicenseUri = forceDefaultLicenseUri;
                builder.playClearContentWithoutKey = playClearContentWithoutKey;
                builder.forcedSessionTrackTypes = ImmutableList.copyOf(trackTypes);
                // The key set id is copied, so later changes to the bundle's array do not reach
                // the configuration.
                builder.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
                return new MediaItem.DrmConfiguration(builder);
            }
            default: {
                // The check receives whether the stored rating type equals 3; an absent key reads
                // as -1, so it receives false.
                CrashReporter.checkArgument(bundle.getInt(RatingBase.FIELD_RATING_TYPE, -1) == 3);
                ThumbsRating rating;
                // An unrated bundle gives an unrated `ThumbsRating`; a rated one reads the
                // thumbs-up flag, defaulting to false.
                if (bundle.getBoolean(ThumbsRating.FIELD_RATED, false)) {
                    boolean thumbsUp = bundle.getBoolean(ThumbsRating.FIELD_IS_THUMBS_UP, false);
                    rating = new ThumbsRating(thumbsUp);
                } else {
                    rating = new ThumbsRating();
                }
                return rating;
            }
        }
    }

    @Override // SyncBridge.Handler
    public String handle(String str) throws IOException {
        KProperty<Object>[] delegatedProperties = MainActivity.delegatedProperties;
        IapManager.decodeString("", "");
        // The input string is ignored, and the result is the string form of what `mergeUserData`
        // returns.
        return String.valueOf(new MySyncWorker().mergeUserData());
    }

    @Override // ListenerList.Entry.Event
    public void invoke(Object obj) {
        int i = this.kind;
        // A non-`AnalyticsListener` argument throws `ClassCastException`.
        AnalyticsListener listener = (AnalyticsListener) obj;
        // Every branch only calls `getClass` on the listener, which throws for null and otherwise
        // makes no call on it.
        switch (i) {
            case 13:
                listener.getClass();
                break;
            case 14:
                listener.getClass();
                break;
            case 15:
                listener.getClass();
                break;
            case 16:
                listener.getClass();
                break;
            default:
                listener.getClass();
                break;
        }
    }
}
