// Stand-in for flutter_web_auth_2's activity that launches the auth tab.
package com.linusu.flutter_web_auth_2;

import android.app.Activity;

public class AuthenticationManagementActivity extends Activity {
}
