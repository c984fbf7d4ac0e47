/*
 * Groups three separate helpers. toAuthCredential maps a sign-in credential object to a zzags
 * according to its concrete class. updateDebugLogging may schedule an ad debug logging update when
 * a flag and the device developer settings allow it. getValue returns one of several values chosen
 * by the type fixed at construction, and the type field is read only by getValue.
 */
package app.measurement;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznf;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpm;

import app.config.ConfigProvider;
import app.session.IapManager;

public final class PermissionFlagsHelper implements ValueProvider, ConfigProvider {
    public final int type;

    public PermissionFlagsHelper(int i) {
        this.type = i;
    }

    /**
     * Classes are tested in order with isAssignableFrom, so a subclass matches its first listed
     * ancestor. Each branch fills the provider slot with a fixed domain string and passes extra
     * through. Anything unmatched throws IllegalArgumentException.
     */
    public static zzags toAuthCredential(s6.c_2 authCredential, String extra) {
        if (s6.s_2.class.isAssignableFrom(authCredential.getClass())) {
            s6.s_2 googleCredential = (s6.s_2) authCredential;
            return new zzags(googleCredential.a, googleCredential.b, "google.com", null, null, null, extra, null, null);
        } else if (s6.e_2.class.isAssignableFrom(authCredential.getClass())) {
            return new zzags(null, ((s6.e_2) authCredential).a, "facebook.com", null, null, null, extra, null, null);
        } else if (s6.F_2.class.isAssignableFrom(authCredential.getClass())) {
            s6.F_2 twitterCredential = (s6.F_2) authCredential;
            return new zzags(null, twitterCredential.a, "twitter.com", null, twitterCredential.b, null, extra, null, null);
        } else if (s6.r_2.class.isAssignableFrom(authCredential.getClass())) {
            return new zzags(null, ((s6.r_2) authCredential).a, "github.com", null, null, null, extra, null, null);
        } else if (s6.C_2.class.isAssignableFrom(authCredential.getClass())) {
            return new zzags(null, null, "playgames.google.com", null, null, ((s6.C_2) authCredential).a, extra, null, null);
        } else {
            // A generic credential that already holds a zzags returns it unchanged and ignores
            // extra. Otherwise its own field a supplies the provider argument.
            if (s6.V_2.class.isAssignableFrom(authCredential.getClass())) {
                s6.V_2 genericCredential = (s6.V_2) authCredential;
                zzags cached = genericCredential.d;
                if (cached != null) {
                    return cached;
                }
                String str2 = genericCredential.e;
                String str3 = genericCredential.p;
                return new zzags(genericCredential.b, genericCredential.c, genericCredential.a, null, genericCredential.f, null, extra, str2, str3);
            }
            throw new IllegalArgumentException("Unsupported credential type.");
        }
    }

    public static void updateDebugLogging(Context context) {
        Object lock = z4.h.b;
        // Nothing happens unless this flag is on.
        if (((Boolean) zzbfa.zza.zze()).booleanValue()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                z4.k_2.h("Fail to determine debug setting.", e);
                return;
            }
            // A setting of 0 means developer options are off, so no update is made.
            if (developmentSettings != 0) {
                boolean debugEnabled;
                // The current enablement flag is read while holding the z4.h.b lock.
                synchronized (z4.h.b) {
                    debugEnabled = z4.h.c;
                }
                // An update is built and handed to zzcai.zza under a fixed task name only when
                // debug logging is not already enabled.
                if (!debugEnabled) {
                    e6.b_2 update = new y4.N_2(context).zzb();
                    z4.k_2.f("Updating ad debug logging enablement.");
                    zzcai.zza(update, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    @Override
    public Object getValue() {
        switch (this.type) {
            case 0:
                return zzmz.zzap();
            case 1:
                return zzmz.zzaw();
            case 2:
                // The result is narrowed to int by the cast.
                return (int) zznf.zza();
            case 3:
                return (int) zzmz.zzac();
            case 4:
                return zzpg.zzh();
            case 5:
                return zzpm.zza();
            default:
                return zzoj.zzc();
        }
    }
}
