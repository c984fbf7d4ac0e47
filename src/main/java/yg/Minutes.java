package yg;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/** Makes the labels "00".."59" of a minute picker. */
public final class Minutes implements Function0<String[]> {
    public static final Minutes INSTANCE = new Minutes();

    @Override
    public String[] invoke() {
        String[] labels = new String[60];
        for (int i = 0; i < labels.length; i++) labels[i] = String.format(Locale.ENGLISH, "%02d", i);
        return labels;
    }
}
