// Small working replacement of Play services' OnCompleteListener (Firebase is not set up here, see README).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
