package com.google.firebase.sessions;

/**
 * Has no members, so an instance carries no state.
 */
public class d_2 {
}
