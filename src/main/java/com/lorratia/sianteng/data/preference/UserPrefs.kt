/*
 * Stores a User's id and email, plus a ticket city converted to JSON with Gson, in the private
 * SharedPreferences file prefUser, and two content URLs in a separate file, prefContentUser. The
 * suspend writers switch to Dispatchers.IO before editing, and every writer commits with apply, so
 * the property getters see new values at once while disk writes finish later. Each writer, and the
 * ticket city reader, catches any Exception and only prints its stack trace, so callers never get
 * an error back.
 */
package com.lorratia.sianteng.data.preference

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.domain.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

class UserPrefs (private val context: Context) {

    companion object {

        private const val PREF_USER = "prefUser"

        private const val USER_ID = "userId"
        private const val EMAIL = "name"
        private const val TICKET_CITY = "ticketCity"

        private const val PREF_CONTENT_USER = "prefContentUser"

        private const val CONTENT_OFFLINE_MAP = "contentOfflineMap"
        private const val CONTENT_FAQ = "contentFaq"
    }

    /**
     * Falls back to "0" rather than null when no id is stored, for example after clear; email
     * falls back to the email_default string resource instead.
     */
    val userId: String? get() = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE).getString(USER_ID, "0")
    val email: String? get() = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE).getString(EMAIL, context.resources.getString(R.string.email_default))

    suspend fun setUser(data: User) {
        try {
            withContext(Dispatchers.IO) {
                // These are two separate edits, each applied on its own, so the id and the email
                // reach storage as two writes rather than one.
                context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE).edit().putString(USER_ID, data.id).apply()
                context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE).edit().putString(EMAIL, data.email).apply()
            }
        }catch (e: IllegalArgumentException){
            e.printStackTrace()
        }catch (e: IllegalStateException){
            e.printStackTrace()
        } catch (e: RuntimeException){
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the JSON written by ticketCity(value) back into an entity. A missing key passes null
     * to fromJson, which returns null. Malformed JSON throws JsonSyntaxException, which is caught,
     * so this getter also returns null in that case.
     */
    val ticketCity: TicketCityEntity? get() {
        var ticketCityEntity: TicketCityEntity? = null
        try {
            ticketCityEntity = Gson().fromJson(context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE).getString(TICKET_CITY, null), TicketCityEntity::class.java)
        }catch (e: NullPointerException){
            e.printStackTrace()
        }catch (e: JsonSyntaxException){
            e.printStackTrace()
        }catch (e: JSONException){
            e.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
        }

        return ticketCityEntity
    }

    /**
     * Stores the entity as a JSON string. The declared type Any only ever holds Unit, because
     * apply and printStackTrace both return Unit.
     */
    fun ticketCity(value: TicketCityEntity): Any = try {
            context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE).edit().putString(TICKET_CITY, Gson().toJson(value)).apply()
        }catch (e: NullPointerException){
            e.printStackTrace()
        }catch (e: JsonSyntaxException){
            e.printStackTrace()
        }catch (e: JSONException){
            e.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
        }

    suspend fun clear() {
        try {
            withContext(Dispatchers.IO) {
                // Empties only prefUser, removing the id, email and ticket city; prefContentUser
                // is untouched, so offlineMapUrl and faqUrl keep their values.
                context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE).edit().clear().apply()
            }
        }catch (e: IllegalArgumentException){
            e.printStackTrace()
        }catch (e: IllegalStateException){
            e.printStackTrace()
        } catch (e: RuntimeException){
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null when no URL was stored or after null was written.
     */
    val offlineMapUrl: String? get() = context.getSharedPreferences(PREF_CONTENT_USER, Context.MODE_PRIVATE).getString(CONTENT_OFFLINE_MAP, null)

    /**
     * A null value removes the stored URL, after which offlineMapUrl reads null.
     */
    suspend fun offlineMapUrl(value: String?) {
        try {
            withContext(Dispatchers.IO) {
                context.getSharedPreferences(PREF_CONTENT_USER, Context.MODE_PRIVATE).edit().putString(CONTENT_OFFLINE_MAP, value).apply()
            }
        }catch (e: IllegalArgumentException){
            e.printStackTrace()
        }catch (e: IllegalStateException){
            e.printStackTrace()
        } catch (e: RuntimeException){
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val faqUrl: String? get() = context.getSharedPreferences(PREF_CONTENT_USER, Context.MODE_PRIVATE).getString(CONTENT_FAQ, null)

    /**
     * As with offlineMapUrl, a null value removes the key, after which faqUrl reads null.
     */
    suspend fun faqUrl(value: String?) {
        try {
            withContext(Dispatchers.IO) {
                context.getSharedPreferences(PREF_CONTENT_USER, Context.MODE_PRIVATE).edit().putString(CONTENT_FAQ, value).apply()
            }
        }catch (e: IllegalArgumentException){
            e.printStackTrace()
        }catch (e: IllegalStateException){
            e.printStackTrace()
        } catch (e: RuntimeException){
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
