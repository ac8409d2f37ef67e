/*
 * Reads an update record once from Firebase Realtime Database, at the path named by a string
 * resource, and tells the callback whether a different live version should be offered. Each path
 * ends in one onResult call: fields missing, check off, versions matching or the read cancelled.
 */
package com.dorlavia.camscanner.utils

import android.content.Context
import android.util.Log
import com.dorlavia.camscanner.BuildConfig
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.listener.OnAppUpdateCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

object UpdateAppUtil {

    fun checkAppNewUpdate(context: Context, callback: OnAppUpdateCallback) {
        FirebaseDatabase.getInstance().getReference(context.getString(R.string.check_update_key)).addListenerForSingleValueEvent(
            object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists() && snapshot.hasChild("AppVersion") && snapshot.hasChild("IsVersionCheck") && snapshot.hasChild("IsForceUpdate")) {
                        // String templates turn each value into text, so a stored number 5 becomes
                        // "5".
                        val liveAppVersionCode = "${snapshot.child("AppVersion").value}"
                        val isVersionCheck = "${snapshot.child("IsVersionCheck").value}"
                        val isForceUpdate = "${snapshot.child("IsForceUpdate").value}"
                        val appVersion = BuildConfig.VERSION_NAME
                        Log.d("DocumentScanner_", "liveAppVersionCode: $liveAppVersionCode")
                        Log.d("DocumentScanner_", "appVersion: $appVersion")
                        Log.d("DocumentScanner_", "isVersionCheck: $isVersionCheck")
                        Log.d("DocumentScanner_", "isForceUpdate: $isForceUpdate")
                        // toBoolean is true only for "true" in any letter case; "1" or "yes" turn
                        // the check off.
                        if (isVersionCheck.toBoolean()) {
                            // Exact text equality with VERSION_NAME: live "1.3" or "1.2.0" against
                            // "1.2" both count as an update.
                            if (appVersion == liveAppVersionCode) {
                                callback.onResult("", false, false)
                            } else {
                                callback.onResult(liveAppVersionCode, isForceUpdate.toBoolean(), true)
                            }
                        } else {
                            callback.onResult("", false, false)
                        }
                    } else {
                        callback.onResult("", false, false)
                    }
                }

                // A cancelled read gives the same empty no-update answer.
                override fun onCancelled(error: DatabaseError) {
                    callback.onResult("", false, false)
                }

            },
        )
    }

}
