/*
 * One language entry: code, name, flag text and a mutable selection flag.
 */
package com.dorlavia.camscanner.models

class LanguageDM(
    val languageCode: String,
    val languageName: String,
    val languageFlag: String,
    var selection: Boolean
)
