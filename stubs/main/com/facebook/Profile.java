// Stand-in for the Facebook SDK's com.facebook.Profile: the logged-in user's profile (none until a
// login succeeds, cleared by LoginManager.logOut).
package com.facebook;

public class Profile {
    private static Profile currentProfile;

    private final String name;

    public Profile(String name) {
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getName() {
        return name;
    }
}
