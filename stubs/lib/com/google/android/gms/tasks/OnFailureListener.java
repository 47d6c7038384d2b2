// Small working replacement of Play services' OnFailureListener (Firebase is not set up here, see README).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
