/*
 * Stores the signed-in user's profile, a login flag and an in-app review counter in a Preferences
 * DataStore file named "userStore". Reads are exposed as Flows and writes as suspend functions.
 * Each Flow maps the DataStore's data stream and substitutes a default when its key is absent:
 * false, 0, an empty picture string, or string resources for name and email. setUser writes the
 * profile and sets the login flag, and clear removes every key, so afterwards the flows emit their
 * defaults again.
 */
package com.lorratia.sianteng.data.preference

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.lorratia.sianteng.R
import com.lorratia.sianteng.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Declared at top level so every UserStore built from any Context reads and writes the same
 * DataStore instance for the "userStore" file, because DataStore allows only one active instance
 * per file.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "userStore")

class UserStore(private val context: Context) {

    private val dataStore: DataStore<Preferences> = context.dataStore

    // Removes every key, including IS_LOGIN, so isLogin then emits false and getUser emits a User
    // built entirely from defaults.
    suspend fun clear() {

        try {

            dataStore.edit { preference ->

                preference.clear()

            }

        } catch (e: InvalidProtocolBufferException) {

            // Each catch only prints the exception, so the caller returns normally and cannot tell
            // whether the clear took effect.
            e.printStackTrace()
        } catch (e: CorruptionException) {

            e.printStackTrace()
        } catch (e: RuntimeException) {

            e.printStackTrace()
        } catch (e: java.lang.Exception) {

            e.printStackTrace()
        }

    }

    // IS_LOGIN is set only by setUser in this class, so this emits true only after a setUser call
    // and false after clear or before any login.
    val isLogin: Flow<Boolean>
        get() = dataStore.data
            .map { preferences ->
                try {
                    preferences[IS_LOGIN] ?: false
                } catch (e: InvalidProtocolBufferException) {

                    e.printStackTrace()
                    false
                } catch (e: CorruptionException) {

                    e.printStackTrace()
                    false
                } catch (e: RuntimeException) {

                    e.printStackTrace()
                    false
                } catch (e: java.lang.Exception) {

                    e.printStackTrace()
                    false
                }
            }

    // The fallback string is looked up from resources each time the map runs, so it follows the
    // Context's current configuration, such as its locale.
    val email: Flow<String>
        get() = dataStore.data

            .map { preferences ->

                try {
                    preferences[EMAIL] ?: this.context.resources.getString(R.string.email_default)
                } catch (e: InvalidProtocolBufferException) {

                    e.printStackTrace()
                    this.context.resources.getString(R.string.email_default)
                } catch (e: CorruptionException) {

                    e.printStackTrace()
                    this.context.resources.getString(R.string.email_default)
                } catch (e: RuntimeException) {

                    e.printStackTrace()
                    this.context.resources.getString(R.string.email_default)
                } catch (e: java.lang.Exception) {

                    e.printStackTrace()
                    this.context.resources.getString(R.string.email_default)
                }
            }

    // Has the same shape as email. When NAME was never written or has been cleared, it emits the
    // name_default resource.
    val name: Flow<String>
        get() = dataStore.data

            .map { preferences ->

                try {
                    preferences[NAME] ?: this.context.resources.getString(R.string.name_default)
                } catch (e: InvalidProtocolBufferException) {

                    e.printStackTrace()
                    this.context.resources.getString(R.string.name_default)
                } catch (e: CorruptionException) {

                    e.printStackTrace()
                    this.context.resources.getString(R.string.name_default)
                } catch (e: RuntimeException) {

                    e.printStackTrace()
                    this.context.resources.getString(R.string.name_default)
                } catch (e: java.lang.Exception) {

                    e.printStackTrace()
                    this.context.resources.getString(R.string.name_default)
                }
            }

    // Emits 0 until inAppsReview(value) has stored a number.
    val inAppsReview: Flow<Int>
        get() = dataStore.data

            .map { preferences ->

                try {
                    preferences[IN_APPS_REVIEW] ?: 0
                } catch (e: InvalidProtocolBufferException) {

                    e.printStackTrace()
                    0
                } catch (e: CorruptionException) {

                    e.printStackTrace()
                    0
                } catch (e: RuntimeException) {

                    e.printStackTrace()
                    0
                } catch (e: java.lang.Exception) {

                    e.printStackTrace()
                    0
                }
            }

    // Overwrites the stored count rather than adding to it. To count, a caller reads the flow and
    // writes the next value, for example reading 2 and writing 3.
    suspend fun inAppsReview(value: Int) {

        try {

            dataStore.edit { preference ->

                preference[IN_APPS_REVIEW] = value

            }

        } catch (e: InvalidProtocolBufferException) {

            e.printStackTrace()
        } catch (e: CorruptionException) {

            e.printStackTrace()
        } catch (e: RuntimeException) {

            e.printStackTrace()
        } catch (e: java.lang.Exception) {

            e.printStackTrace()
        }

    }

    // All four assignments sit in one edit block, so DataStore commits them together and
    // collectors never see a new name paired with an old email.
    suspend fun setUser(value: User) {

        try {

            dataStore.edit { preference ->

                preference[NAME] = value.name
                preference[EMAIL] = value.email
                // The User's imageUri is kept under the "picture" key. getUser reads it back into
                // imageUri and uses "" when the key is missing.
                preference[PICTURE] = value.imageUri
                preference[IS_LOGIN] = true

            }

        } catch (e: InvalidProtocolBufferException) {

            e.printStackTrace()
        } catch (e: CorruptionException) {

            e.printStackTrace()
        } catch (e: RuntimeException) {

            e.printStackTrace()
        } catch (e: java.lang.Exception) {

            e.printStackTrace()
        }

    }

    // Each field falls back on its own, so a store holding only NAME yields that name with the
    // default email and an empty imageUri. IS_LOGIN is not read here, so a User is emitted even
    // when logged out.
    val getUser: Flow<User>
        get() = dataStore.data

            .map { preferences ->

                try {
                    // On success each missing key is filled individually. The catch branches below
                    // instead return a User made only of defaults.
                    User(
                        email = preferences[EMAIL]
                            ?: context.resources.getString(R.string.email_default), name = preferences[NAME]
                            ?: context.resources.getString(R.string.name_default), imageUri = preferences[PICTURE]
                            ?: ""
                    )
                } catch (e: InvalidProtocolBufferException) {
                    e.printStackTrace()
                    User(
                        email = context.resources.getString(R.string.email_default),
                        name = context.resources.getString(R.string.name_default),
                        imageUri = ""
                    )
                } catch (e: CorruptionException) {
                    e.printStackTrace()
                    User(
                        email = context.resources.getString(R.string.email_default),
                        name = context.resources.getString(R.string.name_default),
                        imageUri = ""
                    )
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                    User(
                        email = context.resources.getString(R.string.email_default),
                        name = context.resources.getString(R.string.name_default),
                        imageUri = ""
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    User(
                        email = context.resources.getString(R.string.email_default),
                        name = context.resources.getString(R.string.name_default),
                        imageUri = ""
                    )
                }
            }

    // The strings passed to these key factories are the names stored on disk. Changing one leaves
    // previously saved values under the old name, and the matching flow falls back to its default.
    companion object {
        private val IS_LOGIN = booleanPreferencesKey("isLogin")
        private val NAME = stringPreferencesKey("name")
        private val EMAIL = stringPreferencesKey("email")
        private val PICTURE = stringPreferencesKey("picture")

        /**
         * This is an int key, so inAppsReview emits its stored Int directly, with no string
         * conversion.
         */
        private val IN_APPS_REVIEW = intPreferencesKey("inAppsReview")
    }
}
