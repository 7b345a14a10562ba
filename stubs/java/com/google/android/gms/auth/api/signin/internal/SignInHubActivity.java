/* Stand-in for Play services' sign-in hub activity: a plain activity that can host the sign-in dialogs. */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
