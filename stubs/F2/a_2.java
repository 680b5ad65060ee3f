/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package F2;

/** ConsentForm. */
public interface a_2 {
    /** OnConsentFormDismissedListener: a null error means the form closed normally. */
    interface a_3 {
        void a(d_2 error);
    }
}
