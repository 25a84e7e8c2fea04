// Stand-in for Google Identity Services com.google.android.gms.auth.api.identity.AuthorizationRequest.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public final class AuthorizationRequest {
    final List<Scope> requestedScopes;

    AuthorizationRequest(List<Scope> requestedScopes) {
        this.requestedScopes = requestedScopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Scope> requestedScopes;

        /**
         * This stub keeps any list, even null or empty; the library rejects those.
         */
        public Builder setRequestedScopes(List<Scope> scopes) {
            requestedScopes = scopes;
            return this;
        }

        public AuthorizationRequest build() {
            return new AuthorizationRequest(requestedScopes);
        }
    }
}
