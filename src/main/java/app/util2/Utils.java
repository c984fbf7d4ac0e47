/*
 * Collects unrelated static helpers: elevation updates for ElevatedShapeDrawable backgrounds,
 * 32-bit integer mixing, corner-treatment choice, a lazily published lifecycle coroutine scope, a
 * debug flag read, a list accumulator and a JSON parse with empty-input handling. Instances also
 * serve as FlagSource and ValueLookup, where the type given at construction selects what fetch
 * returns. The shared instance from getInstance uses type 0.
 */
package app.util2;

import app.session.IapManager;

import app.measurement.FlagSource;
import app.measurement.ValueLookup;

import coroutines.ContextSwitcher;
import coroutines.DispatcherDefaults;
import coroutines.RootJob;

import dispatch.IoDispatcher;

import drawables.DrawableCache;

import elevation.ElevationOverlay;

import execution.ExecutionContext;

import com.google.gson.stream.MalformedJsonException;
import jsonstream.TokenReader;

import scheduling.DispatcherHolder;

import shape.CutCorner;
import shape.ElevatedShapeDrawable;
import shape.RoundCorner;

import viewcompat.ViewAnimator;
import viewcompat.ViewHelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import coroutines.LifecycleScopes;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznk;
import com.google.android.gms.internal.measurement.zzps;
import com.google.android.material.shape.CornerTreatment;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class Utils implements FlagSource, ValueLookup {
    public static Utils instance;
    /**
     * Cases 11 to 15 of fetch each have their own branch; any other value, including the shared
     * instance's 0, takes the default.
     */
    public final int type;

    /**
     * Sets the elevation of an ElevatedShapeDrawable background to f; any other background is left
     * untouched.
     */
    public static void setBackgroundRadius(ViewGroup viewGroup, float f) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ElevatedShapeDrawable)
            ((ElevatedShapeDrawable) background).setElevation(f);
    }

    /**
     * Runs only when the drawable's elevation overlay exists and is enabled, and it adds up the
     * elevation of each ancestor that is a View. For example, parents at 2 and 4 give 6. The
     * shadow is recomputed only when that total differs from the stored parent elevation.
     */
    public static void updateOffset(View view, ElevatedShapeDrawable materialShapeDrawable) {
        ElevationOverlay overlay = materialShapeDrawable.state.elevationOverlay;
        boolean z = overlay != null && overlay.enabled;
        if (z) {
            float f2 = 0.0f;
            // sum the elevation of all parent views
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                WeakHashMap<View, ViewAnimator> weakHashMap = ViewHelpers.animators;
                f2 += ViewHelpers.Lollipop.getElevation((View) parent);
            }
            ElevatedShapeDrawable.DrawableState state = materialShapeDrawable.state;
            if (state.parentElevation != f2) {
                state.parentElevation = f2;
                materialShapeDrawable.updateShadowZ();
            }
        }
    }


    public static void refreshBackground(ViewGroup viewGroup) {
        Drawable drawable = viewGroup.getBackground();
        if (drawable instanceof ElevatedShapeDrawable) {
            updateOffset(viewGroup, (ElevatedShapeDrawable) drawable);
        }
    }

    public static int hashInt(int i) {
        // Multiplies by one constant, rotates left 15 bits and multiplies by a second constant;
        // the long products are cut back to 32 bits by the int casts, so overflow wraps instead of
        // failing. An input of 0 maps to 0.
        return (int) (Integer.rotateLeft((int) (i * 0xCC9E2D51L), 15) * 0x1B873593L);
    }

    public static int hashObject(Object obj) {
        // Null and objects whose hashCode is 0 both hash to 0.
        return hashInt(obj == null ? 0 : obj.hashCode());
    }

    public Utils(int i) {
        this.type = i;
    }

    @SuppressWarnings("unchecked")
    public static int compare(Comparable comparable, Comparable comparable2) {
        // The same reference, including two nulls, gives 0 without calling compareTo; otherwise a
        // null first argument throws NullPointerException.
        if (comparable == comparable2) {
            return 0;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Only 1 selects a cut corner; 0 and every other value give a rounded corner.
     */
    public static CornerTreatment createStrategy(int i) {
        if (i == 0) {
            return new RoundCorner();
        }
        return i != 1 ? new RoundCorner() : new CutCorner();
    }

    @Override
    public Object fetch() {
        switch (this.type) {
            case 11:
                return zzmz.zzb();
            case 12:
                return zznk.zzd();
            case 13:
                return zzmz.zzax();
            case 14:
                return zzps.zzb();
            case 15:
                // This branch and the default narrow the result to int before it is boxed.
                return (int) zzmz.zzah();


            default:
                return (int) zzmz.zzab();
        }
    }

    @Override
    public String lookup(String key, String fallback) {
        // Returns null for every key and fallback.
        return null;
    }

    /**
     * Ignores its argument.
     */
    public static final void debugLog(String str) {
    }

    /**
     * Returns the scope already stored for this lifecycle; otherwise it builds one from a new
     * RootJob and the immediate dispatcher and tries to store it. If another thread stores first,
     * the inner loop ends, the outer loop reads and returns that thread's scope, and the new one
     * is discarded.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        while (true) {
            AtomicReference<Object> scopeRef = LifecycleScopes.scopeRef(lifecycle);
            LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                return scope;
            }
            RootJob job = new RootJob();
            DispatcherHolder defaultDispatcher = DispatcherDefaults.defaultDispatcher;
            ExecutionContext context = ExecutionContext.Entry.Ops.combine(job, IoDispatcher.dispatcher.immediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            // publish the new scope unless another thread already did
            do {
                if (scopeRef.compareAndSet(null, scope)) {
                    DispatcherHolder dispatcher = DispatcherDefaults.defaultDispatcher;
                    // Only the scope that won the compareAndSet is registered.
                    scope.register();
                    return scope;
                }
            } while (scopeRef.get() == null);
        }
    }

    /** The hidden-string call under the name the debug screens use. */
    public static String decode(String input, String serial) {
        return IapManager.decodeString(input, serial);
    }

    /** Whether a user is signed in. */
    public static boolean isLoggedIn() {
        return IapManager.isLoggedIn();
    }

    /**
     * Reads is_app_debug_open from the private debug_sp preferences; a null context, a missing
     * store or any exception gives false.
     */
    public static final boolean isAppDebugOpen(Context context) {
        SharedPreferences sharedPreferences = null;
        if (context != null) {
            try {
                sharedPreferences = context.getSharedPreferences("debug_sp", 0);
            } catch (Exception e) {
            }
        }
        if (sharedPreferences != null) {
            try {
                return sharedPreferences.getBoolean("is_app_debug_open", false);
            } catch (Exception e2) {
            }
        }
        return false;
    }

    public static Drawable getDrawable(Context context, int i) {
        // Serves drawables through the shared DrawableCache.
        return DrawableCache.getInstance().getDrawable(context, i);
    }

    public static Utils getInstance() {
        synchronized (Utils.class) {
            if (instance == null) {
                instance = new Utils(0);
            }
            return instance;
        }
    }

    @SuppressWarnings("unchecked")
    public static final Object addToList(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return arrayList;
    }

    public static JsonElement parseJson(TokenReader reader) {
        // Peeking a token first separates empty input (EOF before any token, giving JsonNull) from
        // truncated input (EOF later, giving a syntax error). The EOF and malformed cases are
        // caught before the general IOException, which becomes JsonIOException.
        boolean isEmpty = true;
        try {
            reader.peekToken();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException eOFException) {
            // an empty document yields the null element
            if (isEmpty) {
                return JsonNull.INSTANCE;
            }
            throw new JsonSyntaxException(eOFException);
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
