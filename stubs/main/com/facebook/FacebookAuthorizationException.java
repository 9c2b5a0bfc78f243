// Stand-in for the Facebook SDK's com.facebook.FacebookAuthorizationException: a login that
// Facebook refused.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
