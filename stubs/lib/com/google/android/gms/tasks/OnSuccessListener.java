// Small working replacement of Play services' OnSuccessListener (Firebase is not set up here, see README).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
