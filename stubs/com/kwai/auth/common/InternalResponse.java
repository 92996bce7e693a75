// Stand-in for the Kwai sign-in result (com.kwai.auth.common.InternalResponse).
package com.kwai.auth.common;

public class InternalResponse {
    private final String code;
    private final String state;

    public InternalResponse(String code, String state) {
        this.code = code;
        this.state = state;
    }

    public String getCode() { return code; }
    public String getState() { return state; }
}
