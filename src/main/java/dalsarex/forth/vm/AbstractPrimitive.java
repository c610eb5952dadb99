/*
 * Gives primitives default behaviour: toString shows getName, documentation is empty, and the
 * primitive is not immediate.
 */
package dalsarex.forth.vm;

/**
 * Base primitive class
 *
 */
public abstract class AbstractPrimitive implements Primitive {
	public String toString() {
		return getName();
	}

	public String getDocumentation() {
		return "";
	}

	public boolean isImmediate() {
		return false;
	}
}
