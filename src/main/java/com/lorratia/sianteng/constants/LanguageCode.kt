/*
 * Language code strings, with Indonesian under both "in" and "id".
 */
package com.lorratia.sianteng.constants

object LanguageCode {

    const val ENGLISH = "en"
    const val INDONESIA = "in"
    const val INDONESIA_ID = "id"

}
