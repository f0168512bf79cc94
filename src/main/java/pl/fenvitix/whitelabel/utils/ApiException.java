package pl.fenvitix.whitelabel.utils;

import android.util.Log;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import pl.fenvitix.whitelabel.models.rest.ErrorMessage;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Exception describing a failed REST call.
 */
public class ApiException extends RuntimeException {

    /**
     * Each factory method below sets exactly one kind.
     */
    public enum ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    private final String url;
    private final Response response;
    private final ErrorKind kind;
    private final Retrofit retrofit;

    /**
     * The message is the status code and reason, e.g. "404 Not Found". Only this kind keeps the
     * response and retrofit that parseErrorBody needs.
     */
    public static ApiException fromHttpError(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new ApiException(message, url, response, ErrorKind.HTTP, null, retrofit);
    }

    /**
     * Network and unexpected errors carry no response, so parseErrorBody returns null for them.
     */
    public static ApiException fromNetworkError(IOException cause) {
        return new ApiException(cause.getMessage(), null, null, ErrorKind.NETWORK, cause, null);
    }

    public static ApiException fromUnexpected(Throwable cause) {
        return new ApiException(cause.getMessage(), null, null, ErrorKind.UNEXPECTED, cause, null);
    }

    /**
     * Package-visible; other code goes through the static factory methods.
     */
    ApiException(String message, String url, Response response, ErrorKind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * Response object containing status code, headers, body, etc.
     */
    public Response getResponse() {
        return response;
    }

    /**
     * The type of error that occurred.
     */
    public ErrorKind getKind() {
        return kind;
    }

    /**
     * Convert the raw error body of the response to a proper object using the defined Retrofit converter
     *
     * @param type   the desired error type e.g. {@code ErrorMessage.class}
     * @return parsed error body or {@code null} if there is no error body
     * @throws IOException when an I/O error occurs.
     */
    public <T> T parseErrorBody(Class<T> type) throws IOException {
        // Non-HTTP kinds have no response, so they fall through to null.
        if (response != null && response.errorBody() != null) {
            //noinspection unchecked
            Converter<ResponseBody, T> converter =
                    (Converter<ResponseBody, T>) retrofit.responseBodyConverter(type,
                            new Annotation[0]);

            return converter.convert(response.errorBody());
        }

        return null;
    }


    /**
     * If the converter fails, the raw body text is wrapped with code 0. Reading that text can
     * itself throw IOException, which propagates.
     */
    public ErrorMessage getErrorMessage() throws IOException {
        try {
            return parseErrorBody(ErrorMessage.class);
        } catch (IOException e) {
            Log.w(ApiException.class.getSimpleName(), "Converter error!", e);
            return new ErrorMessage(response.errorBody().string(), 0);
        }
    }

}
