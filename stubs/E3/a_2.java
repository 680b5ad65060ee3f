/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package E3;

/** ConsentRequestParameters. */
public class a_2 {
}
