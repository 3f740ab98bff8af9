package cn.vallario.app.common.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Network interceptor that reports download progress to the listener while the body is read.
 */
public class DownloadInterceptor implements Interceptor {
    private final RxHttpUtils.DownloadListener mListener;

    public DownloadInterceptor(RxHttpUtils.DownloadListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new DownloadResponseBody(response.body(), mListener))
                .build();
    }

    /**
     * progress is 0 to 100; it stays 0 when the length is unknown. readLen is the bytes read so
     * far.
     */
    private static class DownloadResponseBody extends ResponseBody {
        private final ResponseBody mBody;
        private final RxHttpUtils.DownloadListener mListener;
        private BufferedSource mSource;

        DownloadResponseBody(ResponseBody body, RxHttpUtils.DownloadListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (mSource == null) {
                mSource = Okio.buffer(progressSource(mBody.source()));
            }
            return mSource;
        }

        private Source progressSource(Source source) {
            return new ForwardingSource(source) {
                private long mReadLen;
                private int mLastProgress = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    if (read != -1) {
                        mReadLen += read;
                    }
                    long total = contentLength();
                    int progress = total > 0 ? (int) (mReadLen * 100 / total) : 0;
                    // Reported once per percent, and once more at the end of the body.
                    if (mListener != null && (progress != mLastProgress || read == -1)) {
                        mLastProgress = progress;
                        mListener.onProgress(progress, mReadLen);
                    }
                    return read;
                }
            };
        }
    }
}
