// Stand-in for Firebase's com.google.firebase.auth.FirebaseUser: a user signed in to Firebase Auth.
package com.google.firebase.auth;

/**
 * No members, unlike Firebase's abstract FirebaseUser.
 */
public class FirebaseUser {
}
