/*
 * A MediaBase built from a url alone, adding nothing to it.
 */
package app.media;

import app.ui2.MediaBase;

public final class MediaSource extends MediaBase
{
   public MediaSource(final String url)
   {
      super(url);
   }
}
