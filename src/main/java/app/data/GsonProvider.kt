/*
 * Each read of gson builds a new lenient Gson that also writes null fields.
 */
package app.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {

    val gson: Gson
        get() = GsonBuilder().setLenient().serializeNulls().create()
}
