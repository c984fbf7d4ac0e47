package app.media;

import java.util.ArrayList;

import logging.DebugLogger;
import app.ui2.MediaBase;

public final class VideoData extends MediaBase
{
   /**
    * False for urls ending in .m3u8, an HLS playlist, and true for any other url.
    */
   public final boolean directStream;

   public VideoData(final String url, final int width, final int height)
   {
      super(url);
      this.width = width;
      this.height = height;
      this.directStream = !url.endsWith(".m3u8");
   }

   /**
    * Example: heights 360, 720 and 1080 with quality 720 pick 720; with quality 240 they pick 360.
    * Ties keep the earlier video, and an empty list returns null and logs 0p.
    */
   public static VideoData selectByQuality(final ArrayList<VideoData> videos, final int quality)
   {
      int bestHeight = 0;
      VideoData data = null;

      // Prefers the tallest video not above the requested quality, otherwise the shortest one above it
      for(final VideoData video : videos)
      {
         final int height = video.height;

         if(data == null ||
            height <= quality && bestHeight > quality ||
            height <= quality && height > bestHeight ||
            height > quality && height < bestHeight)
         {
            data = video;
            bestHeight = height;
         }
      }

      DebugLogger.log(null, "VideoData: Accepted videoData quality = " + bestHeight + 'p');

      return data;
   }
}
