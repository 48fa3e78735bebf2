// Stand-in for the Android backend's configuration (see README): holds the two flags the activity sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean h, i;
}
