// Stand-in for cn.dreamtobe.filedownloader:filedownloader-okhttp3-connection: the OkHttp client that downloads use.
package cn.dreamtobe.filedownloader;

import okhttp3.OkHttpClient;

public final class OkHttp3Connection {
    private OkHttp3Connection() {
    }

    /** Makes the connections of FileDownloader with the client built from the given builder. */
    public static final class Creator {
        private final OkHttpClient.Builder builder;
        private OkHttpClient client;

        public Creator(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public synchronized OkHttpClient client() {
            if (client == null) client = (builder != null ? builder : new OkHttpClient.Builder()).build();
            return client;
        }
    }
}
