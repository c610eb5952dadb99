package dalsarex.forth.vm;

import java.util.Stack;

/** Default VM status implementation
 *
 */
public class DefaultVmStatus implements VmStatus {
	/**
	 * Stays null until setInputStream is called; the output stream also starts null.
	 */
	private ForthInputStream _is = null;
	private ForthOutputStream _os;
	private Dictionary _v = new Dictionary();
	private Memory _m = new Memory();
	/**
	 * All three stacks start empty, and the getters hand out these same instances, so callers
	 * change the VM state directly.
	 */
	private Stack<Object> dataStack, returnStack, controlStack;
	/**
	 * Both start at 0 and index the same Memory: the program counter for execution, here for
	 * compiling.
	 */
	private int _pc, _here;
	/**
	 * A new status is active and interpreting, not compiling.
	 */
	private boolean _active = true, _compiling=false;

	/**
	 * Initializes the stacks and other data structures
	 */
	public DefaultVmStatus() {
		dataStack = new Stack<Object>();
		returnStack = new Stack<Object>();
		controlStack = new Stack<Object>();
	}

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#getInputStream()
	 */
	public ForthInputStream getInputStream() { return _is; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#setInputStream(dalsarex.forth.vm.ForthInputStream)
	 */
	public void setInputStream(ForthInputStream v) { _is=v; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#getCurrentDictionary()
	 */
	public Dictionary getCurrentDictionary() { return _v; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#getCurrentMemory()
	 */
	public Memory getCurrentMemory() { return _m; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#getDataStack()
	 */
	public Stack<Object> getDataStack() { return dataStack; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#getReturnStack()
	 */
	public Stack<Object> getReturnStack() { return returnStack; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#getProgramCounter()
	 */
	public int getProgramCounter() { return _pc; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#setProgramCounter(int)
	 */
	public void setProgramCounter(int pc) { _pc = pc; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#getHere()
	 */
	public int getHere() { return _here; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#setHere(int)
	 */
	public void setHere(int h) { _here = h; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#isActive()
	 */
	public boolean isActive() { return _active; }

	/**
	 * Sets the virtual machine activation state
	 */
	public void setActive(boolean act) { _active = act; }

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#isCompiling()
	 */
	public boolean isCompiling() {
		return _compiling;
	}

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#setCompiling(boolean)
	 */
	public void setCompiling(boolean stat) {
		_compiling = stat;
	}

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#dump()
	 */
	public String dump() {
		// Sections come in a fixed order: memory, vocabularies, program counter, then here, each
		// block followed by a blank line.
		StringBuffer sb = new StringBuffer();
		sb.append("Memory dump:\n");
		sb.append("------------\n");
		sb.append(getCurrentMemory().dump() + "\n\n");
		sb.append("Vocabulary dump:\n");
		sb.append("----------------\n");
		sb.append(getCurrentDictionary().dump() + "\n\n");
		sb.append("PC: ");
		sb.append(getProgramCounter());
		sb.append("\n");
		sb.append("Here: ");
		sb.append(getHere());
		sb.append("\n");
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#getForthOutputStream()
	 */
	public ForthOutputStream getForthOutputStream() {
		return _os;
	}

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#setForthOutputStream(dalsarex.forth.vm.ForthOutputStream)
	 */
	public void setForthOutputStream(ForthOutputStream fos) {
		// Replaces any earlier stream; the previous one is not closed here.
		this._os = fos;
	}

	/* (non-Javadoc)
	 * @see dalsarex.forth.vm.VmStatus#getControlStack()
	 */
	public Stack<Object> getControlStack() {
		// The same stack instance is returned each time, so compile-time entries persist between
		// calls.
		return controlStack;
	}
}
