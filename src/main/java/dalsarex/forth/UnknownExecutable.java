package dalsarex.forth;

/**
 *
 * <p>Exception thrown when tryiong to execute something that is not a primitive nor a xt</p>
 *
 */
public class UnknownExecutable extends ForthException {
    /**
     * Calls toString on the argument, so a null argument throws NullPointerException here.
     */
    public UnknownExecutable(Object t) {
        super("Unable to execute: " + t.toString());
    }
}
