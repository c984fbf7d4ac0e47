/*
 * Holds a Config provider next to an initially empty raw HashMap; the Context passed in is not
 * stored.
 */
package app.cache;

import config.Config;
import provider.Provider;

import android.content.Context;

import java.util.HashMap;

public final class ProviderHolder {
    public final Provider<Config> provider;
    public final HashMap cache = new HashMap();

    public ProviderHolder(Context context, Provider<Config> provider) {
        this.provider = provider;
    }
}
