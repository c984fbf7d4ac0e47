/*
 * Value carrying an int code, an int type and an untyped payload, written to JSON as a params
 * object and described as text by toString.
 */
package app.media;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

import json.JsonSerializable;
import json.JsonUtil;

public final class DisclaimerPayload implements JsonSerializable
{
   public final int type;
   public final int code;
   public final Object payload;

   /**
    * Argument order is code before type, unlike the field order.
    */
   public DisclaimerPayload(final int code, final int type, final Object payload)
   {
      this.type = type;
      this.code = code;
      this.payload = payload;
   }

   @Override
   public void writeJson(final JsonWriter writer) throws IOException
   {
      // Produces params with a nested firstline object holding code, followed by the payload's
      // entries; payload must be a Map here or the cast throws.
      writer.name("params").beginObject();
      writer.name("firstline").beginObject();
      writer.name("code").value(this.code);
      writer.endObject();
      JsonUtil.writeMap(writer, (Map)this.payload);
      writer.endObject();
   }

   @Override
   public String toString()
   {
      switch(type)
      {
      // Type 0 treats the payload as its text string; any other type falls back to
      // Object.toString.
      case 0:
      {
         final StringBuilder sb = new StringBuilder();
         sb.append("Disclaimer{disclaimerType=").append(code).append(", text='");
         sb.append((String)payload).append('\'').append('}');
         return sb.toString();
      }
      default:
         return super.toString();
      }
   }
}
