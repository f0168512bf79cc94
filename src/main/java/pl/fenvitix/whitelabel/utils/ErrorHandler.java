package pl.fenvitix.whitelabel.utils;

import android.content.Context;

import java.io.IOException;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;

/**
 * Turns a failed call into the ErrorMessage the screens check. An HTTP error carries the message
 * of the server's error body; a failure without one maps to NETWORK_ERROR (no connection),
 * UNEXPECTED_ERROR or UNKNOWN_ERROR. Fields are set through Injector.
 */
public class ErrorHandler {

    EventBus session;
    Context context;
    AnalyticsTracker tracker;

    ErrorHandler() {
    }

    /**
     * With track set, the error code is also sent to analytics as an event.
     */
    public ErrorMessage handle(Throwable throwable, boolean track) {
        ErrorMessage message = toErrorMessage(throwable);
        if (track) {
            tracker.trackEvent("Błąd", message.getMessage(), throwable.getClass().getSimpleName());
        }
        return message;
    }

    /**
     * Same as handle, for callers that only compare the error code, e.g. with "ACCOUNT_NOT_FOUND".
     */
    public String handleError(Throwable throwable, boolean track) {
        return handle(throwable, track).getMessage();
    }

    /**
     * Same as handle; some callers use this name.
     */
    public ErrorMessage getErrorMessage(Throwable throwable, boolean track) {
        return handle(throwable, track);
    }

    /**
     * Same as handle; the message box item uses this name.
     */
    public ErrorMessage toErrorMessage(Throwable throwable, boolean track) {
        return handle(throwable, track);
    }

    private static ErrorMessage toErrorMessage(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            switch (exception.getKind()) {
                case NETWORK:
                    return new ErrorMessage("NETWORK_ERROR", R.string.server_error_gloabl);
                case HTTP:
                    try {
                        ErrorMessage body = exception.getErrorMessage();
                        if (body != null && body.getMessage() != null) {
                            return body;
                        }
                    } catch (IOException | RuntimeException e) {
                        // The body could not be read, so the error stays unknown.
                    }
                    break;
                default:
                    return new ErrorMessage("UNEXPECTED_ERROR", R.string.server_error_gloabl);
            }
        }
        return new ErrorMessage("UNKNOWN_ERROR", R.string.server_error_gloabl);
    }
}
