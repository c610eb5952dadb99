package dalsarex.forth.vm;

import java.util.Stack;

/**
 *  This class represents the status of the Forth virtual machine
 *
 */
public interface VmStatus {
	/** Gets the current input stream */
	public abstract ForthInputStream getInputStream();

	/** Sets the new input stream */
	public abstract void setInputStream(ForthInputStream is);

	/** Gets the current output stream */
	public abstract ForthOutputStream getForthOutputStream();

	/** Sets the new output stream */
	public abstract void setForthOutputStream(ForthOutputStream fos);

	/** Gets the current vocabulary */
	public abstract Dictionary getCurrentDictionary();

	/** Gets the current memory */
	public abstract Memory getCurrentMemory();

	/** Gets the data stack */
	public abstract Stack<Object> getDataStack();

	/** Gets the return stack */
	public abstract Stack<Object> getReturnStack();
	
	/** Gets the control stack, used for compilation */
	public abstract Stack<Object> getControlStack();

	/** Gets the actual program counter */
	public abstract int getProgramCounter();

	/** Sets the actual program counter */
	public abstract void setProgramCounter(int pc);

	/** Gets the place where a definition will be compiled */
	public abstract int getHere();

	/** Sets the place where a definition will be compiled */
	public abstract void setHere(int here);

	/** Returns true if the machine is active */
	public abstract boolean isActive();

	/** Returns true if the machine is in compiling state */
	public abstract boolean isCompiling();
	
	/** Sets the machine compiling state */
	public abstract void setCompiling(boolean compiling);

	/** Returns a string dump of the machine */
	public abstract String dump();
}
