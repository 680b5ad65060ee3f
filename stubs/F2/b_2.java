/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package F2;

/** ConsentInformation. */
public interface b_2 {
    /** OnConsentInfoUpdateFailureListener. */
    interface a_2 {
        void d(d_2 error);
    }

    /** OnConsentInfoUpdateSuccessListener. */
    interface b_3 {
        void e();
    }
}
