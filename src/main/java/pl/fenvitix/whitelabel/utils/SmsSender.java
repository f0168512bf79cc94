/*
 * Sends one SMS and reports the result as an Observable<Boolean>. sendSms logs and returns a cold
 * Observable, and each subscription runs doSend. doSend registers a receiver for the "SMS_SENT"
 * broadcast, then has SmsManager send the text with a PendingIntent that fires that broadcast. The
 * receiver emits true on RESULT_OK and false otherwise, unregisters itself and completes. If the
 * subscriber has already unsubscribed, nothing is registered or sent.
 */
package pl.fenvitix.whitelabel.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import rx.Observable;
import rx.Subscriber;

public class SmsSender {

    public static Observable<Boolean> sendSms(final Context context, final String destinationAddress, final String text, TaggedLogger logger) {

        // The log is written when sendSms is called, even if nobody ever subscribes.
        logger.info("SMSUtils", "sending sms: " + destinationAddress + " " + text);

        return Observable.create(subscriber -> {
            String SENT = "SMS_SENT";
            doSend(context, SENT, logger, destinationAddress, text, subscriber);
        });
    }

    private static void doSend(final Context context,
                               final String sent,
                               final TaggedLogger logger,
                               final String destinationAddress,
                               final String text,
                               final Subscriber<? super Boolean> subscriber) {
        final PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent(sent), 0);

        if (!subscriber.isUnsubscribed()) {
            // The receiver is registered before the send, so the result broadcast can't arrive
            // before anyone is listening.
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    // The result code comes from SmsManager through sentPI. Any value other than
                    // RESULT_OK, such as a radio or service failure, is reported as false.
                    if (getResultCode() != Activity.RESULT_OK) {
                        logger.info(this, "sms sent failure");
                        subscriber.onNext(false);
                    } else {
                        logger.info(this, "sms sent success");
                        subscriber.onNext(true);
                    }
                    // Unregistering before onCompleted means each subscription handles only one
                    // result broadcast.
                    receiverContext.unregisterReceiver(this);
                    subscriber.onCompleted();
                }
            }, new IntentFilter(sent));

            SmsManager sms = SmsManager.getDefault();
            // A null service-center address uses the default one. A null delivery intent means
            // only the sent result is reported, never delivery.
            sms.sendTextMessage(destinationAddress, null, text, sentPI, null);
        }
    }

}
