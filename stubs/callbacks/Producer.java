/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package callbacks;

/** Makes the request parameters of a retried info update. */
public interface Producer {
    Object a();
}
