/*
 * Click handler that opens a config result's page with the context it was built with; both are
 * fixed at construction, so every click opens that same result.
 */
package app.listener;

import android.content.Context;
import android.view.View;

import app.config.ConfigResult;

/** Opens the guide's page to learn more. */
public class DetailClickListener implements View.OnClickListener {
    private final Context context;
    private final ConfigResult result;

    public DetailClickListener(Context context, ConfigResult result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        result.open(context);
    }
}
