// Stand-in for the Kwai app's sign-in result intent (com.kwai.auth.login.kwailogin.applogin.LoginResponse).
package com.kwai.auth.login.kwailogin.applogin;

import android.os.Bundle;

public class LoginResponse {
    public final Bundle extras;

    public LoginResponse(Bundle extras) {
        this.extras = extras;
    }
}
