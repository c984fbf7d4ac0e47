/*
 * Implements several unrelated callback interfaces in one class and uses the int type to choose
 * which behaviour a call runs. The cursor, JSON and Bundle methods each rebuild a typed value from
 * stored data: a list of transport targets from database rows, a thread report from a JSON object,
 * and clipping, star-rating, caption or track-override objects from a Bundle. The type is fixed at
 * construction, so a caller must build the instance with the type matching the interface it will
 * call. A few static helpers for arithmetic, maps, strings and timestamps sit alongside these
 * methods and use no instance state.
 */
package app.callbacks;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

import analytics.PlaybackListener;
import app.session.IapManager;
import captions.CaptionCue;
import Aa.CrashReporter;
import components.ComponentProvider;
import components.ComponentSource;
import eventstore.SqlEventStore;
import extractor.Extractor;
import extractor.ExtractorFactory;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import json.JsonReports;
import mapping.Mapper;
import media.BundleValue;
import media.MediaEntry;
import media.RatingInfo;
import media.StarRatingInfo;
import mediautil.ListenerGroup;
import D3.ChoiceHelper;
import records.DataRecord;
import reports.ThreadReport;
import runtime.NullChecks;
import text.HashUtils;
import time.TimeSource;
import trackselection.TrackSelectorParams;
import transportapi.EventPriority;
import transportcontext.TransportTarget;
import transportutil.PriorityCodes;
import app.support.StringUtils;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MultiTypeHandler2 implements OnLayoutInflatedListener, Mapper, JsonReports.ObjectParser, BundleValue.Creator, ListenerGroup.Event, ComponentProvider, ExtractorFactory.ExtensionLoader.ConstructorSupplier, SqlEventStore.CursorFunction {
    /**
     * Selects the switch branch in apply and fromBundle, and is passed unchanged to the
     * layout-inflation helper; it never changes after construction.
     */
    public final int type;

    public MultiTypeHandler2(int type) {
        this.type = type;
    }

    /**
     * Integer division truncates toward zero before doubling, so divideDoubleAdd(7, 2, 1) gives
     * quotient 3 and returns 3 + 3 + 1 = 7; a divisor of 0 throws ArithmeticException.
     */
    public static int divideDoubleAdd(int value, int divisor, int offset) {
        int quotient = value / divisor;
        return quotient + quotient + offset;
    }

    /**
     * The returned value is only the boxed result argument and is independent of what was stored,
     * so the caller gets its own number back after the map write.
     */
    public static Long putAndReturn(int value, HashMap hashMap, Long key, long result) {
        hashMap.put(key, Integer.valueOf(value));
        return Long.valueOf(result);
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * The getClass call only makes a null timeSource throw; the stored value is the system
     * wall-clock time in milliseconds, not a value read from timeSource.
     */
    public static void putCurrentTime(TimeSource timeSource, Bundle bundle, String key) {
        timeSource.getClass();
        bundle.putLong(key, System.currentTimeMillis());
    }

    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // isAvailable is static, so it is invoked with a null receiver; only an exact Boolean.TRUE
        // counts as available.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            // Returns the extractor's constructor that takes one int argument; the caller still
            // has to supply that int when creating an instance.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
        }
        // A null constructor tells the caller the native library could not be used even though the
        // classes loaded.
        return null;
    }

    public MultiTypeHandler2(PlaybackListener.EventTime eventTime, int i, long first, long second) {
        this.type = 9;
    }

    public MultiTypeHandler2(PlaybackListener.EventTime eventTime, String str, long first, long second) {
        this.type = 8;
    }

    public MultiTypeHandler2(PlaybackListener.EventTime eventTime, String str) {
        this.type = 10;
    }

    public MultiTypeHandler2(PlaybackListener.EventTime eventTime, MediaEntry mediaEntry, int i) {
        this.type = 7;
    }

    /**
     * Type 1 passes the object through cast to DataRecord; every other type treats the input as a
     * Cursor of transport rows.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 1:
                return (DataRecord) obj;
            default:
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // Reads every remaining row from the cursor's current position; the cursor is not
                // closed here, so closing it stays with whoever supplied it.
                while (cursor.moveToNext()) {
                    // Column 1 holds the backend name, column 2 the numeric priority and column 3
                    // optional Base64 extras; a null name aborts the whole read with a
                    // NullPointerException.
                    String string = cursor.getString(1);
                    if (string == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    EventPriority priority = PriorityCodes.fromValue(cursor.getInt(2));
                    String encodedExtras = cursor.getString(3);
                    // A null extras column stays null rather than becoming an empty array; flag 0
                    // is Base64.DEFAULT decoding.
                    arrayList.add(new TransportTarget(string, encodedExtras == null ? null : Base64.decode(encodedExtras, 0), priority));
                }
                return arrayList;
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        List frames = null;
        String name = null;
        Integer importance = null;
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            fieldName.getClass();
            switch (fieldName) {
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "frames":
                    // Each element of the frames array is read by the ChoiceHelper created with
                    // argument 1.
                    frames = JsonReports.parseArray(jsonReader, new ChoiceHelper(1));
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                case "importance":
                    importance = Integer.valueOf(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of absent fields in a fixed order, name, importance, frames. An
        // object holding only "name" therefore fails with "Missing required properties: importance
        // frames".
        String missing = name == null ? " name" : "";
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (frames == null) {
            missing = HashUtils.concat(missing, " frames");
        }
        if (missing.isEmpty()) {
            // Reached only when all three fields were seen, so the unboxing of importance cannot
            // hit null.
            return new ThreadReport(name, importance.intValue(), frames);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public final void onLayoutInflated(View view, Controller controller) {
        // A new helper is created on every call, carrying the same type so that both classes
        // choose the same branch.
        new MultiTypeHandler2Helpers(type).onLayoutInflated(view, controller);
    }

    @Override
    public final Object create(ComponentSource componentSource) {
        return FirebaseSessionsRegistrar.e(componentSource);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 7:
                ((PlaybackListener) obj).getClass();
                break;
            case 8:
                ((PlaybackListener) obj).getClass();
                break;
            case 9:
                ((PlaybackListener) obj).getClass();
                break;
            default:
                ((PlaybackListener) obj).getClass();
                break;
        }
    }

    @Override
    public final BundleValue fromBundle(Bundle bundle) {
        switch (this.type) {
            case 4:
                MediaEntry.ClippingConfig.Builder clippingBuilder = new MediaEntry.ClippingConfig.Builder();
                // Every missing key falls back to the matching field of the DEFAULT clipping
                // config, so an empty bundle rebuilds the defaults.
                MediaEntry.ClippingConfig clippingDefaults = MediaEntry.ClippingConfig.DEFAULT;
                long defaultStart = clippingDefaults.startPositionMs;
                long startPosition = bundle.getLong(MediaEntry.ClippingConfig.KEY_START_POSITION_MS, defaultStart);
                // The start position must be non-negative for the check to pass.
                CrashReporter.checkArgument(startPosition >= 0);
                clippingBuilder.startPositionMs = startPosition;
                long defaultEnd = clippingDefaults.endPositionMs;
                long endPosition = bundle.getLong(MediaEntry.ClippingConfig.KEY_END_POSITION_MS, defaultEnd);
                // The end position may be Long.MIN_VALUE as a special value; apart from that it
                // must be non-negative.
                CrashReporter.checkArgument(endPosition == Long.MIN_VALUE || endPosition >= 0);
                clippingBuilder.endPositionMs = endPosition;
                boolean defaultRelativeToLiveWindow = clippingDefaults.relativeToLiveWindow;
                clippingBuilder.relativeToLiveWindow = bundle.getBoolean(MediaEntry.ClippingConfig.KEY_RELATIVE_TO_LIVE_WINDOW, defaultRelativeToLiveWindow);
                boolean defaultRelativeToDefaultPosition = clippingDefaults.relativeToDefaultPosition;
                clippingBuilder.relativeToDefaultPosition = bundle.getBoolean(MediaEntry.ClippingConfig.KEY_RELATIVE_TO_DEFAULT_POSITION, defaultRelativeToDefaultPosition);
                boolean defaultStartsAtKeyFrame = clippingDefaults.startsAtKeyFrame;
                clippingBuilder.startsAtKeyFrame = bundle.getBoolean(MediaEntry.ClippingConfig.KEY_STARTS_AT_KEY_FRAME, defaultStartsAtKeyFrame);
                return new MediaEntry.ClippingProps(clippingBuilder);
            case 5:
                // The stored rating type has to equal 2; a missing key reads as -1 and fails the
                // check.
                CrashReporter.checkArgument(bundle.getInt(RatingInfo.KEY_RATING_TYPE, -1) == 2);
                int maxStars = bundle.getInt(StarRatingInfo.KEY_MAX_STARS, 5);
                float starRating = bundle.getFloat(StarRatingInfo.KEY_STAR_RATING, -1.0f);
                // A star rating of -1.0 (also the value read when the key is missing) means
                // unrated and selects the one-argument constructor. An empty bundle with the right
                // rating type yields an unrated rating out of 5 stars.
                return starRating == -1.0f ? new StarRatingInfo(maxStars) : new StarRatingInfo(maxStars, starRating);
            case 6:
                // Each cue field is copied only when its key is present, so absent keys keep the
                // builder's own defaults instead of becoming zero or null.
                CaptionCue.Builder cueBuilder = new CaptionCue.Builder();
                CharSequence charSequence = bundle.getCharSequence(CaptionCue.KEY_TEXT);
                if (charSequence != null) {
                    cueBuilder.text = charSequence;
                }
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(CaptionCue.KEY_TEXT_ALIGNMENT);
                if (textAlignment != null) {
                    cueBuilder.textAlignment = textAlignment;
                }
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(CaptionCue.KEY_MULTI_ROW_ALIGNMENT);
                if (multiRowAlignment != null) {
                    cueBuilder.multiRowAlignment = multiRowAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(CaptionCue.KEY_BITMAP);
                if (bitmap != null) {
                    cueBuilder.bitmap = bitmap;
                }
                String lineKey = CaptionCue.KEY_LINE;
                // The line value and its type are applied only as a pair; a bundle with a line but
                // no line type leaves both at the builder defaults.
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = CaptionCue.KEY_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        float line = bundle.getFloat(lineKey);
                        int lineType = bundle.getInt(lineTypeKey);
                        cueBuilder.line = line;
                        cueBuilder.lineType = lineType;
                    }
                }
                String lineAnchorKey = CaptionCue.KEY_LINE_ANCHOR;
                if (bundle.containsKey(lineAnchorKey)) {
                    cueBuilder.lineAnchor = bundle.getInt(lineAnchorKey);
                }
                String positionKey = CaptionCue.KEY_POSITION;
                if (bundle.containsKey(positionKey)) {
                    cueBuilder.position = bundle.getFloat(positionKey);
                }
                String positionAnchorKey = CaptionCue.KEY_POSITION_ANCHOR;
                if (bundle.containsKey(positionAnchorKey)) {
                    cueBuilder.positionAnchor = bundle.getInt(positionAnchorKey);
                }
                String textSizeKey = CaptionCue.KEY_TEXT_SIZE;
                // Text size and its size type are likewise applied only when both keys exist.
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = CaptionCue.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        float textSize = bundle.getFloat(textSizeKey);
                        int textSizeType = bundle.getInt(textSizeTypeKey);
                        cueBuilder.textSize = textSize;
                        cueBuilder.textSizeType = textSizeType;
                    }
                }
                String sizeKey = CaptionCue.KEY_SIZE;
                if (bundle.containsKey(sizeKey)) {
                    cueBuilder.size = bundle.getFloat(sizeKey);
                }
                String bitmapHeightKey = CaptionCue.KEY_BITMAP_HEIGHT;
                if (bundle.containsKey(bitmapHeightKey)) {
                    cueBuilder.bitmapHeight = bundle.getFloat(bitmapHeightKey);
                }
                String windowColorKey = CaptionCue.KEY_WINDOW_COLOR;
                // Reading a window colour marks it as set, but the separate flag check below can
                // undo that.
                if (bundle.containsKey(windowColorKey)) {
                    cueBuilder.windowColor = bundle.getInt(windowColorKey);
                    cueBuilder.windowColorSet = true;
                }
                // The colour stays marked as set only if the bundle also holds a true set flag. A
                // colour without the flag is kept but counts as unset.
                if (!bundle.getBoolean(CaptionCue.KEY_WINDOW_COLOR_SET, false)) {
                    cueBuilder.windowColorSet = false;
                }
                String verticalTypeKey = CaptionCue.KEY_VERTICAL_TYPE;
                if (bundle.containsKey(verticalTypeKey)) {
                    cueBuilder.verticalType = bundle.getInt(verticalTypeKey);
                }
                String shearDegreesKey = CaptionCue.KEY_SHEAR_DEGREES;
                if (bundle.containsKey(shearDegreesKey)) {
                    cueBuilder.shearDegrees = bundle.getFloat(shearDegreesKey);
                }
                return cueBuilder.build();
            default:
                // Group index and override type default to -1 when absent, so a bundle missing
                // either one fails the argument check.
                int groupIndex = bundle.getInt(TrackSelectorParams.SelectionOverride.KEY_GROUP_INDEX, -1);
                int[] intArray = bundle.getIntArray(TrackSelectorParams.SelectionOverride.KEY_TRACKS);
                int overrideType = bundle.getInt(TrackSelectorParams.SelectionOverride.KEY_TYPE, -1);
                CrashReporter.checkArgument(groupIndex >= 0 && overrideType >= 0);
                // The getClass call makes a missing tracks array throw a NullPointerException
                // before the override is built.
                intArray.getClass();
                return new TrackSelectorParams.SelectionOverride(intArray, groupIndex, overrideType);
        }
    }
}
