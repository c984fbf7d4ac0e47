/*
 * A Gson JsonReader whose only addition is peekToken, which reports the next token's type without
 * consuming it.
 */
package jsonstream

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.Reader

/** A JSON token reader. */
open class TokenReader(reader: Reader) : JsonReader(reader) {
    fun peekToken(): JsonToken = peek()
}
