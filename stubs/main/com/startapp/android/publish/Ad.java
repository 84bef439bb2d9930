// Stand-in for StartApp's SDK, which can't be had here: the ad handed to its listeners.
package com.startapp.android.publish;

public class Ad {
}
