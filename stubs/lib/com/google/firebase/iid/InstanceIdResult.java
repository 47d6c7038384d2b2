// Small working replacement of Firebase's InstanceIdResult (Firebase is not set up here, see README).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
