/*
 * Starts PolicyActivity from the general settings screen. Its extras are the policy address with a
 * language query, a black colour, a title string, an email value and a false dark flag. It then
 * logs that the policy screen was opened.
 */
package app.crashreport;

import android.content.Intent;
import android.text.TextUtils;

import app.lp.common.core.activity.PolicyActivity;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity;

import java.util.Locale;

// Opens the privacy policy page, in the device's language, from the general settings.
public final class PrivacyPolicyClick implements listeners.OptionListener {
    public final Object owner;

    public PrivacyPolicyClick(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionSelected() {
        kotlin.reflect.KProperty<Object>[] kPropertyArr = GeneralSettingsActivity.delegatedProperties;
        GeneralSettingsActivity generalSettingsActivity = (GeneralSettingsActivity) this.owner;
        String title = generalSettingsActivity.getString(2131886117);
        int color = androidx.core.content.ContextCompat.getColor(generalSettingsActivity, R.color.black);
        String decodeString = text.StringDecoder.decode("", "");
        Intent build = new Intent(generalSettingsActivity, PolicyActivity.class);
        StringBuilder sb = new StringBuilder("https://privacy.example/privacypolicy.html");
        // The language comes from the activity's resources configuration; a null locale or an
        // empty language leaves the address with no query.
        Locale locale = generalSettingsActivity.getResources().getConfiguration().locale;
        String language;
        String query;
        if (locale != null && !TextUtils.isEmpty(language = locale.getLanguage())) {
            String country = locale.getCountry();
            // With a country, the tag is built by concat3 from the language, "_" and the country.
            // With an empty country it is the language alone, so French with no country gives
            // "?lang=fr".
            query = "?lang=" + (!TextUtils.isEmpty(country) ? app.callbacks.MultiTypeHandler2Helpers.concat3(language, "_", country) : language);
        } else {
            query = "";
        }
        build.putExtra("url", sb.append(query).toString());
        build.putExtra("color", color);
        build.putExtra("email", decodeString);
        build.putExtra("title", title);
        build.putExtra("dark", false);
        generalSettingsActivity.startActivity(build);
        logging.Logger.log("Consent: open Policy Activity");
    }
}
