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

    public static final String describeFlags(int flags, Context context) {
        Ja.k_2.f(context, "context");
        boolean hasCamera = (flags & 64) == 64;
        boolean hasSensors = (flags & 32) == 32;
        boolean hasAudio = (flags & 16) == 16;
        boolean hasLocation = (flags & 8) == 8;
        boolean hasNotifications = (flags & 4) == 4;
        boolean hasBluetooth = (flags & 2) == 2;
        boolean hasStorage = (flags & 1) == 1;
        int maskedFlags = flags & 127;
        boolean hasAll = maskedFlags == 124;
        boolean hasNone = maskedFlags == 3;
        if (maskedFlags == 127) {
            String string = context.getString(2131886310);
            Ja.k_2.e(string, IapManager.decodeString("", ""));
            return string;
        } else if (hasAll) {
            String string2 = context.getString(2131887130);
            Ja.k_2.e(string2, IapManager.decodeString("", ""));
            return string2;
        } else if (hasNone) {
            String string3 = context.getString(2131887131);
            Ja.k_2.e(string3, IapManager.decodeString("", ""));
            return string3;
        } else {
            Boolean[] boolArr = {Boolean.valueOf(hasCamera), Boolean.valueOf(hasSensors), Boolean.valueOf(hasAudio), Boolean.valueOf(hasLocation), Boolean.valueOf(hasNotifications), Boolean.valueOf(hasBluetooth), Boolean.valueOf(hasStorage)};
            String[] strArr = new String[7];
            String[] stringArray = context.getResources().getStringArray(2130903060);
            Ja.k_2.e(stringArray, IapManager.decodeString("", ""));
            // The first resource entry belongs to the lowest bit, so it moves to the end
            strArr[0] = stringArray[1];
            strArr[1] = stringArray[2];
            strArr[2] = stringArray[3];
            strArr[3] = stringArray[4];
            strArr[4] = stringArray[5];
            strArr[5] = stringArray[6];
            strArr[6] = stringArray[0];
            int i = 0;
            for (int i2 = 0; i2 < 7; i2++) {
                if (boolArr[i2].booleanValue()) {
                    i++;
                }
            }
            int i3 = -1;
            if (i == 6) {
                for (int i4 = 0; i4 < 7; i4++) {
                    if (!boolArr[i4].booleanValue()) {
                        i3 = i4;
                        break;
                    }
                }
                String string4 = context.getString(2131886081, strArr[i3]);
                Ja.k_2.e(string4, IapManager.decodeString("", ""));
                return string4;
            }
            StringBuilder sb = new StringBuilder();
            int i5 = 0;
            for (int i6 = 0; i6 < 7; i6++) {
                boolean booleanValue = boolArr[i6].booleanValue();
                int i7 = i5 + 1;
                if (booleanValue) {
                    i3++;
                    if (i3 < 3) {
                        if (i3 == 2) {
                            sb.append(strArr[i5]);
                        } else {
                            sb.append(strArr[i5] + ", ");
                        }
                    } else if (i3 == 3) {
                        sb.append(IapManager.decodeString("", ""));
                    }
                }
                i5 = i7;
            }
            if (i3 <= 1) {
                String decodeString = IapManager.decodeString("", "");
                return (Ra.l_2.T(sb, sb.length() - decodeString.length(), decodeString, 0, decodeString.length(), false)
                        ? sb.subSequence(0, sb.length() - decodeString.length())
                        : sb.subSequence(0, sb.length())).toString();
            }
            String sb3 = sb.toString();
            Ja.k_2.c(sb3);
            return sb3;
        }
    }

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
        if (((Boolean) zzbfa.zza.zze()).booleanValue()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                z4.k_2.h("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean debugEnabled;
                synchronized (z4.h.b) {
                    debugEnabled = z4.h.c;
                }
                if (!debugEnabled) {
                    e6.b_2 update = new y4.N_2(context).zzb();
                    int unusedValue = y4.Y_2.b;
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
