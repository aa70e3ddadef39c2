/*
 * Records a user's interaction with a document as a new Firestore document in the
 * "document-interactions" collection. Keys names the fields; addDocumentInteraction fills them
 * with lowercased enum names, fixed device and user-type values and a server timestamp, then adds
 * the map without waiting, logging only the outcome.
 */
package com.ralvinia.home.common.firebase

import android.util.Log
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

object FirebaseDatabase {


    object Keys {
        object DocumentInteractions {
            val documentInteractions = "document-interactions"
            val deviceKey = "device"
            val interactionKey = "interaction"
            val userTypeKey = "user_type"
            val userIdKey = "user_id"
            val typeKey = "type"
            val atKey = "at"
        }
    }


    fun addDocumentInteraction(
        userId: Int,
        documenttype: DocumentType,
        interactionType: DocumentInteractionType
    ) {
        val db = FirebaseFirestore.getInstance()

        // FieldValue.serverTimestamp() is replaced by the server's time when written, so "at" does
        // not depend on the device clock.
        val item = hashMapOf(
            FirebaseDatabase.Keys.DocumentInteractions.interactionKey to interactionType.name.lowercase(),
            FirebaseDatabase.Keys.DocumentInteractions.deviceKey to "home_android",
            FirebaseDatabase.Keys.DocumentInteractions.userIdKey to userId,
            FirebaseDatabase.Keys.DocumentInteractions.userTypeKey to "parent",
            FirebaseDatabase.Keys.DocumentInteractions.typeKey to documenttype.name.lowercase(),
            FirebaseDatabase.Keys.DocumentInteractions.atKey to FieldValue.serverTimestamp(),
        )

        // add() creates a new document ID on each call, so repeating an interaction makes another
        // document; callers receive no result or error.
        db.collection(FirebaseDatabase.Keys.DocumentInteractions.documentInteractions)
            .add(item)
            .addOnSuccessListener { documentReference ->
                Log.d("FirebaseDatabase", "DocumentSnapshot added with ID: ${documentReference.id}")
            }
            .addOnFailureListener { e ->
                Log.d("FirebaseDatabase", "Error adding document", e)
            }
    }
}
