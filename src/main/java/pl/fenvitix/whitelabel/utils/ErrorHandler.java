package pl.fenvitix.whitelabel.utils;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;

/**
 * Turns a failed call into the ErrorMessage the screens check. An HTTP error carries the message
 * of the server's error body; a failure without one maps to NETWORK_ERROR (no connection),
 * UNEXPECTED_ERROR or UNKNOWN_ERROR. Fields are set through Injector.
 */
public class ErrorHandler {

    /**
     * The codes made here for a failure without a server code; they get the global message.
     */
    private static final List<String> GENERIC_CODES = Arrays.asList("NETWORK_ERROR", "UNEXPECTED_ERROR", "UNKNOWN_ERROR");

    EventBus session;
    Context context;
    AnalyticsTracker tracker;

    ErrorHandler() {
    }

    /**
     * With show set, the error code is also sent to analytics, and the message the app has for the
     * error is shown (a ButtonItem on the bus, which BaseActivity turns into a snackbar): the global
     * one for a failure without a server code, its own for ACCOUNT_NOT_FOUND. Other server codes are
     * left to the callers, which check them (several count them as success). LocationService, which
     * has no screen, passes false.
     */
    public ErrorMessage handle(Throwable throwable, boolean show) {
        return handle(throwable, show, "ACCOUNT_NOT_FOUND");
    }

    /**
     * Same as handle, for callers that only compare the error code, e.g. with "ACCOUNT_NOT_FOUND",
     * and show their own message for the code they compare (LoginPresenter: invalid login), so no
     * server code is shown here.
     */
    public String handleError(Throwable throwable, boolean show) {
        return handle(throwable, show, null).getMessage();
    }

    /**
     * Shows the message of a failure without a server code, or of one with the server code
     * shownCode.
     */
    private ErrorMessage handle(Throwable throwable, boolean show, String shownCode) {
        ErrorMessage message = toErrorMessage(throwable);
        if (show) {
            tracker.trackEvent("Błąd", message.getMessage(), throwable.getClass().getSimpleName());
            if (GENERIC_CODES.contains(message.getMessage()) || message.getMessage().equals(shownCode)) {
                session.emit(new ButtonItem(context.getString(message.getMessageResId())));
            }
        }
        return message;
    }

    /**
     * Same as handle; some callers use this name.
     */
    public ErrorMessage getErrorMessage(Throwable throwable, boolean show) {
        return handle(throwable, show);
    }

    /**
     * Same as handle; the message box item uses this name.
     */
    public ErrorMessage toErrorMessage(Throwable throwable, boolean show) {
        return handle(throwable, show);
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
                            if ("ACCOUNT_NOT_FOUND".equals(body.getMessage())) {
                                body.setMessageResId(R.string.server_error_account_not_found);
                            }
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
