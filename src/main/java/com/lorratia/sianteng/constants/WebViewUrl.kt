/*
 * Web page addresses, each baseUrl plus a fixed path and joined at compile time; changing baseUrl
 * moves all four.
 */
package com.lorratia.sianteng.constants

object WebViewUrl {

    const val baseUrl = "https://transit-info.example/portal/v2/app/"
    const val TERMS_URL = "${baseUrl}ketentuan"
    const val PRIVACY_URL = "${baseUrl}privasi"
    const val ABOUT_URL = "${baseUrl}about"
    const val VISION_URL = "${baseUrl}visimisi"

}
