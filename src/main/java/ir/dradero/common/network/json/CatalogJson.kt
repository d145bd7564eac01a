/*
 * Builds a Gson that turns catalogue JSON into Movie and MovieSearch objects through hand-written
 * deserializers. The MovieSearch adapter validates the response and reads the Search array. It
 * then passes each non-null element back through the context, which uses the Movie adapter
 * registered on the same builder. Both adapters read fields through the text helper, so an absent,
 * null or non-primitive value becomes a fallback instead of an error.
 */
package ir.dradero.common.network.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import ir.dradero.common.models.Movie
import ir.dradero.common.models.MovieSearch
import java.lang.reflect.Type

/**
 * Gives the string form of a primitive at key; an absent key, JSON null, object or array gives
 * fallback, e.g. {"Year":1999} yields "1999" and {"Year":{}} yields "".
 */
private fun JsonObject.text(key: String, fallback: String = ""): String =
    this.get(key)
        ?.takeIf { !it.isJsonNull && it.isJsonPrimitive }
        ?.asString ?: fallback


fun catalogGson(): Gson{

    return GsonBuilder()
        .registerTypeAdapter(
            Movie::class.java,
            JsonDeserializer { element: JsonElement, _: Type, _: JsonDeserializationContext ->
            if (!element.isJsonObject) throw JsonParseException("Expected a movie object")
            val obj = element.asJsonObject

            Movie(
                title = obj.text("Title"),
                persianTitle = obj.text("farsititle"),
                year = obj.text("Year"),
                imdbId = obj.text("imdbID"),
                imdbPoint = obj.text("Imdb_g"),
                type = obj.text("Type"),
                poster = obj.text("Poster"),
                img = obj.text("IMG").ifBlank { null },
                postId = obj.text("postid"),
                isDoub = obj.text("IsDoub"),
                tag = obj.text("Tag"),
                sum = obj.text("sum"),
                firstLink = obj.text("firstlink"),
                isFree = obj.text("isFree", "2"),
                link = obj.text("link").takeIf { it.isNotBlank() },
                time = obj.text("time").takeIf { it.isNotBlank() }
            )
        })
        .registerTypeAdapter(
            MovieSearch::class.java,
            JsonDeserializer { element, _, context ->

            if (!element.isJsonObject) throw JsonParseException("Expected a catalogue response")
            val obj = element.asJsonObject

            // The comparison ignores case, so "false" also fails; a missing Response reads as ""
            // and passes.
            if (obj.text("Response").equals("False", true)) {
                throw JsonParseException("API reported failure")
            }
            val array = obj.get("Search")
                ?.takeIf { it.isJsonArray }?.asJsonArray
                ?: throw JsonParseException("Missing Search array")

            // Null entries are dropped first; each remaining element goes through the Movie
            // adapter, which throws on non-objects.
            val movies = array
                .filterNot { it.isJsonNull }
                .map { context.deserialize<Movie>(it, Movie::class.java) }

            // totalResults falls back to the parsed count when absent or non-numeric, e.g. "abc"
            // with 3 movies gives 3; an unparsable timeStamp becomes null.
            MovieSearch(
                search = movies,
                totalResults = obj.text("totalResults").toIntOrNull() ?: movies.size,
                response = obj.text("Response"),
                catName = obj.text("CatName"),
                timeStamp = obj.text("TimeSamp").toLongOrNull()
            )
        })
        .create()
}
