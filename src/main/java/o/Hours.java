/*
 * Gives a fresh array of the 24 two-digit hour labels on each call; INSTANCE is a shared instance.
 */
package o;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/** Makes the labels "00".."23" of an hour picker. */
public final class Hours implements Function0<String[]> {
    public static final Hours INSTANCE = new Hours();

    @Override
    public String[] invoke() {
        String[] labels = new String[24];
        // The English locale keeps the digits Western whatever the device's language.
        for (int i = 0; i < labels.length; i++) labels[i] = String.format(Locale.ENGLISH, "%02d", i);
        return labels;
    }
}
