/*
 * Gathers conversion helpers and small interface adapters. The static methods turn org.json values
 * into plain Java collections recursively, read a typed value from a Bundle with a default, and
 * store a value under the key "value" according to its type. The instance methods implement u3.d_2
 * and EventListener, mostly with empty bodies, and getValue returns one of ten values picked by
 * the type fixed at construction.
 */
package app.measurement;

import android.os.Bundle;

import app.callbacks.MultiTypeHandler;
import app.crashreport.MessageBuilder;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zzne;
import com.google.android.gms.internal.measurement.zznl;
import com.google.android.gms.internal.measurement.zznw;
import com.google.android.gms.internal.measurement.zzod;
import com.google.android.gms.internal.measurement.zzoi;
import com.google.android.gms.internal.measurement.zzpa;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui2.EventListener;
import app.ui2.LogEntry;
import app.ui2.RowData;

public final class ValueConverter implements ValueProvider, EventListener, u3.d_2 {
    public final int type;

    public ValueConverter(int i) {
        this.type = i;
    }

    /**
     * Walks the array in order. Nested arrays become ArrayLists and nested objects become x.a_2
     * maps, by mutual recursion with jsonObjectToMap. Other elements, including JSONObject.NULL,
     * are added unchanged.
     */
    public static ArrayList jsonArrayToList(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            Object obj = jSONArray.get(i);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Same recursion for objects, except that JSONObject.NULL values become Java null. Example:
     * {"a":[1,{"b":null}]} gives a map whose "a" is a list holding 1 and a map with b mapped to
     * null.
     */
    public static x.a_2 jsonObjectToMap(JSONObject jSONObject) throws JSONException {
        x.a_2 map = new x.a_2();
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object obj = jSONObject.get(key);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            } else if (obj.equals(JSONObject.NULL)) {
                obj = null;
            }
            map.put(key, obj);
        }
        return map;
    }

    /**
     * Returns defaultValue when the key is absent or holds null, and returns the value when it is
     * an instance of cls. Any other type throws IllegalStateException naming the key, the expected
     * class and the actual class.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class cls, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (cls.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(MultiTypeHandler.appendPair(MessageBuilder.append("Invalid conditional user property field type. '", key, "' expected [", cls.getCanonicalName(), "] but was ["), value.getClass().getCanonicalName(), "]"));
    }

    /**
     * Double and Long keep their type, and anything else is stored via toString, so an Integer 5
     * becomes the string "5". A null obj throws NullPointerException at toString.
     */
    public static void putBundleValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    @Override
    public void a(u3.e_2 listener) {
        listener.onStart();
    }

    @Override
    public void b(u3.e_2 listener) {
    }

    @Override
    public void onRowChanged(RowData rowData, int i, int i2, int i3, String changeType) {
    }

    @Override
    public void onLogEntry(LogEntry logEntry, int i, int i2, String message) {
    }

    @Override
    public Object getValue() {
        // Long or numeric results in the int cases are narrowed to int by their casts, and the
        // other cases return their values as given.
        switch (this.type) {
            case 0:
                return (int) zzmz.zzal();
            case 1:
                return (int) zzpa.zzc();
            case 2:
                return (int) zzmz.zzc();
            case 3:
                return zzod.zza();
            case 4:
                return (int) zzmz.zzag();
            case 5:
                return zznw.zzb();
            case 6:
                return zzoi.zzb();
            case 7:
                return (int) zzmz.zzak();
            case 8:
                return zznl.zzb();
            default:
                return zzne.zzb();
        }
    }
}
