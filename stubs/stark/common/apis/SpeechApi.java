// Stand-in for the maker's framework speech API (the speech service is not rebuilt): it keeps the
// key pair it is given and answers every request with a failure, saying why.
package stark.common.apis;

import androidx.lifecycle.LifecycleOwner;

import D1.ResultCallback;

public class SpeechApi {
    private final KeySecret keySecret = new KeySecret();

    public static KeySecret getKeySecret(SpeechApi api) {
        return api.keySecret;
    }

    public static void request(SpeechApi api, LifecycleOwner owner, String language, int mode, String content,
                               ResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (api.keySecret.key == null) {
            callback.onResult(false, "no speech key", null);
        } else {
            callback.onResult(false, "speech service not available (" + language + ", mode " + mode + ")", null);
        }
    }

    public static class KeySecret {
        public String key;
        public String secret;

        public void setKeySecret(String key, String secret) {
            this.key = key;
            this.secret = secret;
        }
    }
}
