/*
 * Image reference with a size and an optional bitmap that can be moved into one process-wide LRU
 * cache keyed by url. Before cacheBitmap is called the bitmap is read from the instance; afterward
 * getBitmap reads the cache, so it can return null once the entry has been evicted.
 */
package app.media;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Objects;

import app.ui2.MediaBase;

public final class ImageData extends MediaBase
{
   /**
    * The limit is in bytes, 31457280 or 30 MiB, because sizeOf counts each bitmap's allocation
    * bytes.
    */
   public static volatile BitmapCache cache = new BitmapCache(31457280);
   public volatile boolean cached;

   public static ImageData create(final int width, final int height, final String url)
   {
      final ImageData data = new ImageData(url);
      data.width = width;
      data.height = height;
      return data;
   }

   public final Bitmap getBitmap()
   {
      // Once cached, the instance no longer holds the bitmap, so the lookup goes by url.
      if(this.cached)
      {
         return cache.get(this.url);
      }
      else
      {
         return (Bitmap)this.bitmap;
      }
   }

   // Moves the held bitmap into the shared cache, keyed by url
   public final void cacheBitmap()
   {
      // Runs at most once per instance; the flag is set even when there is no bitmap, after which
      // getBitmap goes to the cache.
      if(true != this.cached)
      {
         this.cached = true;
         final Bitmap bitmap = (Bitmap)this.bitmap;
         if(bitmap != null)
         {
            this.bitmap = null;
            cache.put(this.url, bitmap);
         }
      }
   }

   @Override
   public final boolean equals(final Object other)
   {
      if(this == other)
      {
         return true;
      }
      if(other == null || ImageData.class != other.getClass())
      {
         return false;
      }
      if(!super.equals(other))
      {
         return false;
      }
      final ImageData imageData = (ImageData)other;
      // The cached flag takes part in equality, so the same image compares unequal before and
      // after cacheBitmap; hashCode mirrors this.
      return this.cached == imageData.cached;
   }

   @Override
   public final int hashCode()
   {
      return Objects.hash(new Object[] { Integer.valueOf(super.hashCode()), Boolean.valueOf(this.cached) });
   }

   @Override
   public final String toString()
   {
      final StringBuilder sb = new StringBuilder();
      sb.append("ImageData{");
      sb.append("url='").append(this.url).append('\'');
      sb.append(", width=").append(this.width);
      sb.append(", height=").append(this.height);
      sb.append(", bitmap=").append(this.getBitmap());
      sb.append('}');
      return sb.toString();
   }

   public ImageData(final String url)
   {
      super(url);
   }

   public static final class BitmapCache extends LruCache<String, Bitmap>
   {
      @Override
      public final int sizeOf(final String key, final Bitmap value)
      {
         return value.getAllocationByteCount();
      }

      public BitmapCache(final int maxSize)
      {
         super(maxSize);
      }
   }
}
