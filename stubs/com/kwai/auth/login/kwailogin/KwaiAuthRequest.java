// Stand-in for the Kwai sign-in request (com.kwai.auth.login.kwailogin.KwaiAuthRequest).
package com.kwai.auth.login.kwailogin;

public class KwaiAuthRequest {
    public String state;

    public static class Builder {
        private final KwaiAuthRequest r = new KwaiAuthRequest();

        public Builder setState(String state) { r.state = state; return this; }
        /**
         * Mode, type and platforms are ignored here, unlike the Kwai builder, which keeps them;
         * only state is stored.
         */
        public Builder setAuthMode(String mode) { return this; }
        public Builder setLoginType(int type) { return this; }
        public Builder setPlatformArray(String[] platforms) { return this; }
        public KwaiAuthRequest build() { return r; }
    }
}
