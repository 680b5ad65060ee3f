/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package com.google.android.ump;

/** ConsentRequestParameters. */
public class ConsentRequestParameters {
}
