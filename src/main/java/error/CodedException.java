/*
 * Exception with an int code. Construction fails if the message is empty, because
 * Preconditions.checkNotEmpty rejects it.
 */
package error;

import com.google.android.gms.common.internal.Preconditions;

public class CodedException extends Exception {

    private final int code;

    public CodedException(String message, int code, Throwable cause) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
        this.code = code;
    }

}
