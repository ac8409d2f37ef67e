/*
 * Shows a crash screen for the error text passed in the "error" extra. The user can either finish
 * this activity and those below it in the task, or upload the text to the Firebase Realtime
 * Database. The reference to the "Errors" node is set in onCreate before either click listener can
 * fire, so the non-null assertions inside the listeners hold.
 */
package com.dorlavia.camscanner.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.databinding.ActivityForceClosedBinding
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.pixplicity.easyprefs.library.Prefs

class ForceClosedActivity: AppCompatLocaleActivity() {

    lateinit var binding: ActivityForceClosedBinding
    var databaseReference: DatabaseReference? = null
    var firebaseDatabase: FirebaseDatabase? = null
    var errorLog: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appLanguage = Prefs.getString("app_language_code", "en")
        setLocale(appLanguage, this, javaClass, false)
        binding = DataBindingUtil.setContentView(this@ForceClosedActivity, R.layout.activity_force_closed)
        firebaseDatabase = FirebaseDatabase.getInstance()
        databaseReference = firebaseDatabase!!.getReference("Errors")
        errorLog = intent.getStringExtra("error").toString()
        binding.error.setOnClickListener {
            finishAffinity()
        }
        binding.share.setOnClickListener {
            // push() only generates a new unique child key; the write happens through
            // updateChildren below, storing the error text at Errors/bugs/<key>, so each tap adds
            // a separate entry.
            val key: String = databaseReference!!.child("bugs").push().key!!
            val childUpdate = HashMap<String, Any>()
            childUpdate["/bugs/$key"] = errorLog
            databaseReference!!.updateChildren(childUpdate)

            databaseReference!!.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
        }
    }
}
