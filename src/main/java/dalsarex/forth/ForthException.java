package dalsarex.forth;

/**
 *
 * Generic Forth exception (not a word not found, nor wrong memory access)
 *
 */
public class ForthException extends Exception {

    public ForthException(String msg) {
        super(msg);
    }

    /**
     * Wraps another exception, so callers can catch a single Forth type.
     */
    public ForthException(Throwable parent) {
        super(parent);
    }
}
