/*
 * Turns the low seven bits of an int into one display string. Three exact bit patterns each map to
 * a fixed resource string. Exactly six set bits name the one bit that is clear. Any other mix
 * lists up to three names from a string-array resource. The class holds no state and cannot be
 * instantiated.
 */
package app.measurement;

import android.content.Context;

import app.session.IapManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Describes a reminder's repeat days (one bit a day) as text.
public final class PermissionFlagsHelpers {

    private PermissionFlagsHelpers() {
    }

    public static final String describeFlags(int flags, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasCamera = (flags & 64) == 64;
        boolean hasSensors = (flags & 32) == 32;
        boolean hasAudio = (flags & 16) == 16;
        boolean hasLocation = (flags & 8) == 8;
        boolean hasNotifications = (flags & 4) == 4;
        boolean hasBluetooth = (flags & 2) == 2;
        boolean hasStorage = (flags & 1) == 1;
        // Only the seven low bits count, so the 127, 124 and 3 checks apply after masking; for
        // example 252 masks to 124.
        int maskedFlags = flags & 127;
        boolean hasAll = maskedFlags == 124;
        boolean hasNone = maskedFlags == 3;
        if (maskedFlags == 127) {
            String string = context.getString(2131886310);
            Intrinsics.checkNotNullExpressionValue(string, IapManager.decodeString("", ""));
            return string;
        } else if (hasAll) {
            String string2 = context.getString(2131887130);
            Intrinsics.checkNotNullExpressionValue(string2, IapManager.decodeString("", ""));
            return string2;
        } else if (hasNone) {
            String string3 = context.getString(2131887131);
            Intrinsics.checkNotNullExpressionValue(string3, IapManager.decodeString("", ""));
            return string3;
        } else {
            // Index 0 is bit 64 and index 6 is bit 1, the same order that strArr is filled in
            // below.
            Boolean[] boolArr = {Boolean.valueOf(hasCamera), Boolean.valueOf(hasSensors), Boolean.valueOf(hasAudio), Boolean.valueOf(hasLocation), Boolean.valueOf(hasNotifications), Boolean.valueOf(hasBluetooth), Boolean.valueOf(hasStorage)};
            String[] strArr = new String[7];
            String[] stringArray = context.getResources().getStringArray(2130903060);
            Intrinsics.checkNotNullExpressionValue(stringArray, IapManager.decodeString("", ""));
            // The first resource entry belongs to the lowest bit, so it moves to the end
            strArr[0] = stringArray[1];
            strArr[1] = stringArray[2];
            strArr[2] = stringArray[3];
            strArr[3] = stringArray[4];
            strArr[4] = stringArray[5];
            strArr[5] = stringArray[6];
            strArr[6] = stringArray[0];
            // Counts the set entries; seven cannot occur here because 127 was handled above.
            int i = 0;
            for (int i2 = 0; i2 < 7; i2++) {
                if (boolArr[i2].booleanValue()) {
                    i++;
                }
            }
            int i3 = -1;
            // With exactly six set, the result names the single clear entry: flags 126 (only bit 1
            // clear) finds index 6 and passes strArr[6] to the format string.
            if (i == 6) {
                for (int i4 = 0; i4 < 7; i4++) {
                    if (!boolArr[i4].booleanValue()) {
                        i3 = i4;
                        break;
                    }
                }
                String string4 = context.getString(2131886081, strArr[i3]);
                Intrinsics.checkNotNullExpressionValue(string4, IapManager.decodeString("", ""));
                return string4;
            }
            StringBuilder sb = new StringBuilder();
            int i5 = 0;
            // i3 counts set entries from zero. The first two names get a trailing comma and space,
            // the third gets none, a fourth appends the decoded text once, and later ones add
            // nothing, so at most three names appear. For bits 64, 16 and 1 the text is strArr[0]
            // + ", " + strArr[2] + ", " + strArr[6].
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
            // With one or two set entries the text ends in a comma and space, and a trailing copy
            // of the decoded text is cut off if present; no set bits gives an empty string.
            if (i3 <= 1) {
                String decodeString = IapManager.decodeString("", "");
                return (StringsKt.regionMatches(sb, sb.length() - decodeString.length(), decodeString, 0, decodeString.length(), false)
                        ? sb.subSequence(0, sb.length() - decodeString.length())
                        : sb.subSequence(0, sb.length())).toString();
            }
            String sb3 = sb.toString();
            Intrinsics.checkNotNull(sb3);
            return sb3;
        }
    }
}
