/*
 * A checked exception for server communication failures. The no-argument form uses a fixed
 * message, and the other form takes the caller's text.
 */
package pl.fenvitix.whitelabel.server;

public class ServerException extends Exception {

    private static final String TAG = "a";

    public ServerException()
    {
        super( "An IOException  occurred while communicating to the server." );
    }

    public ServerException( String message ) {
        super( message );
    }

}
