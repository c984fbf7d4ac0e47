// Stand-in for an ad SDK's start-up content provider, not served by any registry: only the provider type its callers cast to.
package com.my.target.common;

import android.content.ContentProvider;

public abstract class MyTargetContentProvider extends ContentProvider {
}
