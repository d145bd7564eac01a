/*
 * Stand-in for the OTPListener of the OtpTextView library (in.aabhasjindal.otptextview), which no
 * registry serves: only the members that the app calls.
 */
package in.aabhasjindal.otptextview;

/** Told of each edit of an OtpTextView, and of the whole code once all its digits are in. */
public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
