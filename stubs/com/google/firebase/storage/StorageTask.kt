// Stand-in for Firebase Cloud Storage's transfer task, not served by any registry: it ends the way
// its outcome task ends, and reports no progress since no bytes move.
package com.google.firebase.storage

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

abstract class StorageTask<S> internal constructor(error: Exception) {

    private val outcome: Task<S> = Tasks.forException(error)

    fun addOnProgressListener(listener: OnProgressListener<in S>): StorageTask<S> = this

    fun addOnSuccessListener(listener: OnSuccessListener<in S>): StorageTask<S> {
        outcome.addOnSuccessListener(listener)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): StorageTask<S> {
        outcome.addOnFailureListener(listener)
        return this
    }
}
