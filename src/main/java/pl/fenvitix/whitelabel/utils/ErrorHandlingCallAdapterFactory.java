/*
 * Wraps Retrofit's RxJava call adapter so that the Observables it returns report failures as
 * ApiException. get asks the shared RxJavaCallAdapterFactory for the adapter that matches the
 * return type and wraps it in ErrorHandlingCallAdapter. That adapter hands responseType and adapt
 * to the delegate, then adds onErrorResumeNext, which maps each throwable through toApiException
 * and emits the result as Observable.error. Successful values pass through unchanged.
 */
package pl.fenvitix.whitelabel.utils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import rx.Observable;
import rx.functions.Func1;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Wrapper around {@link RxJavaCallAdapterFactory}, that is responsible
 * for handling network errors (converting them <br>to {@link ApiException}
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * One delegate factory serves every adapter this factory creates.
     */
    private final RxJavaCallAdapterFactory rxAdapterFactory = RxJavaCallAdapterFactory.create();

    /**
     * Private, so create is the only way to get an instance.
     */
    private ErrorHandlingCallAdapterFactory() {
    }


    public static CallAdapter.Factory create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ErrorHandlingCallAdapter(retrofit, rxAdapterFactory.get(type, annotations, retrofit));
    }


    private static class ErrorHandlingCallAdapter implements CallAdapter {
        private final Retrofit retrofit;
        private final CallAdapter delegate;

        @Override
        public Object adapt(Call call) {
            return adaptWithErrors(call);
        }

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        public <R> Observable<?> adaptWithErrors(Call<R> call) {

            // onErrorResumeNext swaps any error from the delegate's Observable, including the
            // HttpException raised for non-2xx responses, for a single ApiException error.
            return ((Observable) delegate.adapt(call)).onErrorResumeNext(new Func1() {
                @Override
                public Object call(Object throwable) {
                    return toErrorObservable((Throwable) throwable);
                }

                public Observable toErrorObservable(Throwable throwable) {
                    return Observable.error(toApiException(throwable));
                }

            });
        }

        private ApiException toApiException(Throwable throwable) {
            // An HTTP failure keeps the response and Retrofit so the error body can be parsed
            // later. For example, a 404 with reason "Not Found" gives the message "404 Not Found"
            // and the URL of the request that was actually sent.
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                return ApiException.fromHttpError(
                        response.raw().request().url().toString(), response, retrofit);
            } else if (throwable instanceof IOException) {
                // An IOException, such as a failed connect or a timeout, becomes a NETWORK error
                // with the original as cause.
                return ApiException.fromNetworkError((IOException) throwable);
            } else {
                // Any other throwable becomes UNEXPECTED, with the original kept as cause.
                return ApiException.fromUnexpected(throwable);
            }
        }
    }

}
